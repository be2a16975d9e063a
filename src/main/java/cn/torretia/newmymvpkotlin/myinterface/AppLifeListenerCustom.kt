/*
 * Adapts a Kotlin lambda to the AppLifeListener interface by passing the arguments of each
 * isBreakApp call straight to it.
 */
package cn.torretia.newmymvpkotlin.myinterface

import android.app.Activity

class AppLifeListenerCustom(private val appLifeListenerCall: (Activity, Boolean, Boolean) -> Unit) : AppLifeListener {
    override fun isBreakApp(activity: Activity, isBreak: Boolean, isLaunch: Boolean) {
        appLifeListenerCall(activity, isBreak, isLaunch)
    }
}
