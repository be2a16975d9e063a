package com.syberel.basedemeo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.syberel.basedemeo.api.publicapi.PublicRetrofitManager
import com.syberel.stubserver.PublicBackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Shared steps of the Robolectric tests: the backend replacement, the device position, waiting for replies. */
object TestSupport {
    private var port = 0

    /** Starts the backend replacement in-process on a free port and points the app's setting at it. */
    fun startBackend() {
        if (port == 0) port = PublicBackendServer.start(0)
        PublicRetrofitManager.baseUrl = "http://127.0.0.1:$port/"
    }

    /** Grants the location permission and sets the device position that the location stand-in reports. */
    fun setPosition(lat: Double, lng: Double, grant: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        else shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        }
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    /** Idles the main looper until [done] holds (replies come from OkHttp threads), at most [ms] milliseconds. */
    fun waitFor(ms: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Starts an activity as the app would, through create/start/resume. */
    fun <T : Activity> launch(cls: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** The activity the app started last, built and resumed, or null. */
    fun startedActivity(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return launch(cls, intent)
    }

    fun <V : View> Activity.view(id: Int): V = findViewById(id)

    /**
     * The device's geocoder. Robolectric's answers nothing for each new Geocoder (the app makes one per lookup), so a
     * test class that names this in @Config(shadows = [TestSupport.DeviceGeocoder::class]) gets [address] for any point.
     */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        companion object {
            var address: Address? = null

            /** A Chinese street address as a device gives it: line 0 "北京市东城区东长安街", locality, street. */
            fun set(line: String, locality: String, street: String) {
                address = Address(Locale.CHINA).apply { setAddressLine(0, line); this.locality = locality; thoroughfare = street }
            }
        }

        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(address)
    }
}
