/*
 * Counts started activities to tell when the whole app enters or leaves the foreground, instead of
 * reacting to single screens. The instance must be registered as the application's lifecycle
 * callbacks. Its two fields persist across all activities for the life of the process.
 */
package cn.torretia.newmymvpkotlin.myinterface

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.torretia.newmymvpkotlin.base.BaseApplication

/**
 * Counts started activities and reports the 0 -> 1 (foreground) and 1 -> 0 (background) switches;
 * it also keeps BaseApplication.activityList in step with the living activities.
 */
class AppLifeObserver(private val appLifeListener: AppLifeListener) :
    Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    private var isLaunch = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        BaseApplication.activityList.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // When switching screens, the new activity starts (count 2) before the old one stops
        // (count 1), so no switch is reported.
        startedCount++
        if (startedCount == 1) {
            appLifeListener.isBreakApp(activity, true, isLaunch)
            // Cleared after the first report, so later returns to the foreground pass false.
            isLaunch = false
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0) {
            appLifeListener.isBreakApp(activity, false, false)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        BaseApplication.activityList.remove(activity)
    }
}
