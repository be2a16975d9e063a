package com.syberel.basedemeo.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import cn.torretia.newmymvpkotlin.base.BaseApplication
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.user.UserData
import com.syberel.basedemeo.TestSupport
import com.syberel.basedemeo.dialog.AgreementDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Steps of the start tests: a new process, the launcher intent, taps, the pages the app started. */
object StartSteps {
    /**
     * A getter, not a stored value: Robolectric builds a new application for each test, so a kept
     * reference would point at an old one.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** A new process: the app's statics are empty again (Robolectric keeps them across tests), then onCreate runs. */
    fun newProcess() {
        AppDisposition.userData = UserData()
        AppDisposition.dataAdvertAppSet = null
        // activityList is static and survives the test, so activities from an earlier test would
        // otherwise still be listed.
        BaseApplication.activityList.clear()
        app.onCreate()
    }

    /** Launches the manifest's launcher intent as the host does. */
    fun launchApp(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent itself is passed on, so the activity sees the launcher action and
        // category.
        return TestSupport.launch(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /**
     * Starts at 0, so the first tap never sleeps.
     */
    private var lastTap = 0L

    /** Taps a second after the last tap (screens drop taps within 600-1000 ms of wall time), then lets a second pass. */
    fun tap(v: View) {
        // Example: last tap at 10 000 ms and now 10 300 ms gives a 700 ms sleep.
        val wait = lastTap + 1000 - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait)
        v.performClick()
        lastTap = System.currentTimeMillis()
        // idleFor moves only the looper's clock and runs what falls due; wall time is untouched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * A dismissed dialog stays in the shown list, so only one still showing counts; null when none
     * is.
     */
    fun agreementDialog(): AgreementDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<AgreementDialog>().lastOrNull { it.isShowing }

    /** Taps the link [label] in a text with clickable spans. */
    fun tapLink(text: TextView, label: String) {
        val s = text.text as Spanned
        // first throws unless a span's text equals label exactly, brackets included.
        s.getSpans(0, s.length, ClickableSpan::class.java)
            .first { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() == label }.onClick(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity the app asked for last (taken off the queue), as class name, bundle[0] and bundle[1]. */
    fun nextPage(): Triple<String?, Any?, Any?> {
        // nextStartedActivity takes the intent off the queue, so each call gives the next one;
        // three nulls when none is left.
        val i: Intent = shadowOf(app).nextStartedActivity ?: return Triple(null, null, null)
        val b = i.extras
        return Triple(i.component?.className, b?.let { MyBundleData.getKeyNumberData(it, 0) }, b?.let { MyBundleData.getKeyNumberData(it, 1) })
    }
}
