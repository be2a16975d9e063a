// Stand-in for the splash (open-screen) ad of the ad SDK, which is not in the tree and has no
// backend here: it shows no ad and hands on to its callback at once, so the app goes on.
package cn.torretia.newmymvpkotlin.advermanager

import android.app.Activity
import android.view.ViewGroup
import cn.torretia.newmymvpkotlin.myinterface.TFInterface

class AdvertOpen(
    private val tfInterface: TFInterface,
    private val activity: Activity,
    private val viewGroup: ViewGroup
) {
    fun showAdvertOpen(type: String) {
        tfInterface.tfChoose(false)
    }
}
