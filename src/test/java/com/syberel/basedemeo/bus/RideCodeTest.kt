/*
 * Tests the ride-code button. When no app can handle the payment link, the tap shows a toast and
 * starts nothing. Once the package manager resolves that link, the tap starts a view intent
 * carrying it.
 */
package com.syberel.basedemeo.bus

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import com.syberel.basedemeo.R
import com.syberel.basedemeo.bus.PlaceSteps.busTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J21: the bus tab's ride-code button opens the payment app's link, or says the app is missing. */
@RunWith(RobolectricTestRunner::class)
class RideCodeTest {
    @Test
    fun rideCodeOpensThePaymentAppOrSaysItIsNotInstalled() {
        val app = RuntimeEnvironment.getApplication()
        val button = busTab().requireView().findViewById<View>(R.id.bus_code)
        // Makes intents that nothing resolves fail to start, so the first tap meets the
        // missing-app case.
        shadowOf(app).checkActivities(true)
        button.performClick()
        assertEquals("请检查是否已安装支付宝", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        val link = Uri.parse("alipayqr://platformapi/startapp?saId=200011235")
        // Registering an activity for this exact view intent makes it resolvable, so the second
        // tap goes through.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, link), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "AlipayScheme" }
        })
        button.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The started intent carries the same link that was registered.
        assertEquals(link, started.data)
    }
}
