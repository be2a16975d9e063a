package cn.torretia.newmymvpkotlin.myinterface

import android.app.Activity

/**
 * App foreground/background switch: isBreak is true when the app has come to the foreground,
 * false when it has gone to the background; isLaunch is true on the first start of the process.
 */
interface AppLifeListener {
    /**
     * From AppLifeObserver, isLaunch is true only on the first foreground call.
     */
    fun isBreakApp(activity: Activity, isBreak: Boolean, isLaunch: Boolean)
}
