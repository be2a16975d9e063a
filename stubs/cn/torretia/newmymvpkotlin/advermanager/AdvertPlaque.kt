// Stand-in for the interstitial ad of the ad SDK, which is not in the tree and has no backend
// here: it shows nothing.
package cn.torretia.newmymvpkotlin.advermanager

import android.app.Activity

class AdvertPlaque {
    fun advertPlaqueShow(activity: Activity?, type: String) {
    }
}
