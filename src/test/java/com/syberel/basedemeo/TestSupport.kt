package com.syberel.basedemeo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.amap.api.services.core.TransitData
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
        // Started once per JVM. start(0) picks a free port, and later calls reuse it.
        if (port == 0) port = PublicBackendServer.start(0)
        PublicRetrofitManager.baseUrl = "http://127.0.0.1:$port/"
    }

    /** Grants the location permission and sets the device position that the location stand-in reports. */
    fun setPosition(lat: Double, lng: Double, grant: Boolean = true, alt: Double = 0.0) {
        val app = RuntimeEnvironment.getApplication()
        // Both branches set the state explicitly, so grant = false also revokes a grant left by an
        // earlier call.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        else shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; altitude = alt; time = System.currentTimeMillis()
        }
        // Only the GPS provider gets this location. The time is set to now.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    /** Idles the main looper until [done] holds (replies come from OkHttp threads), at most [ms] milliseconds. */
    fun waitFor(ms: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // Idling before each check runs whatever reply callbacks have been posted to the main
            // looper.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        // One last check after the deadline, so a reply that arrived during the final sleep still
        // counts.
        return done()
    }

    /** Starts an activity as the app would, through create/start/resume. */
    fun <T : Activity> launch(cls: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** The activity the app started last, built and resumed, or null. */
    fun startedActivity(): Activity? {
        // Reading the intent consumes it. The !! below throws for an intent that has no component.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return launch(cls, intent)
    }

    /**
     * The cast to V is unchecked. Asking for the wrong view type fails where the result is used.
     */
    fun <V : View> Activity.view(id: Int): V = findViewById(id)

    /** The user answers the system's permission prompt that [activity] asked last. */
    fun answerPrompt(activity: Activity, allow: Boolean) {
        // Throws if the activity never asked for a permission.
        val asked = shadowOf(activity).lastRequestedPermission!!
        // A denial grants nothing, but permissions granted earlier stay granted.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        val answer = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The answer arrives as the result of the permission-request intent, with one result per
        // requested permission, all the same.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.requestedPermissions.size) { answer }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The device's geocoder, as a phone answers (Robolectric's answers nothing). A test class or the start command that
     * names this in @Config(shadows = [TestSupport.DeviceGeocoder::class]) gets, for the point asked, the address of the
     * nearest place or station of stubs/stubdata/transit.json: line 0 province + district + street + name, the data set's
     * city as locality, a place's street (its address less the house number) as thoroughfare, and the name as feature.
     */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
            val data = TransitData.get()
            // Used only to compare candidates, so the unit of the distance does not matter here.
            fun away(lat: Double, lng: Double) = TransitData.distance(latitude, longitude, lat, lng)
            // Throws if transit.json has no places. The same holds for stations on the next line.
            val place = data.places.minByOrNull { away(it.lat, it.lng) }!!
            val station = data.stations.minByOrNull { away(it.lat, it.lng) }!!
            // On a tie the place wins over the station.
            val (district, street, name) = if (away(place.lat, place.lng) <= away(station.lat, station.lng))
                // A trailing house number, optionally prefixed 甲, is cut off: "中关村大街27号" becomes
                // "中关村大街".
                Triple(place.district, place.address.replace(Regex("甲?\\d+号$"), ""), place.name)
            else Triple(station.district, null, station.name + "公交站")
            // Always exactly one address, whatever maxResults asks for, even 0.
            return listOf(Address(Locale.CHINA).apply {
                setAddressLine(0, data.province + district + (street ?: "") + name)
                locality = data.city; thoroughfare = street; featureName = name
                // The address carries the point asked for, not the coordinates of the place or
                // station.
                this.latitude = latitude; this.longitude = longitude
            })
        }
    }
}
