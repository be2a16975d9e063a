// Stand-in for the exit ad of the ad SDK, which is not in the tree and has no backend here: it
// shows no ad and finishes the activity, so Back on the main screen leaves the app.
package cn.torretia.newmymvpkotlin.advermanager

import android.app.Activity

class AdvertClose {
    fun showAdvertClose(activity: Activity, type: String) {
        activity.finish()
    }
}
