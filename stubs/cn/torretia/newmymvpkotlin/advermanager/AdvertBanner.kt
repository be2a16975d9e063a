// Stand-in for the banner ad of the ad SDK, which is not in the tree and has no backend here: it
// shows nothing and leaves its container empty.
package cn.torretia.newmymvpkotlin.advermanager

import android.view.ViewGroup

class AdvertBanner(private val viewGroup: ViewGroup, private val width: Int) {
    fun showAdvertBanner(type: String) {
    }
}
