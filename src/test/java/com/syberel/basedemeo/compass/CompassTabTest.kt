/*
 * Drives the compass tab of MainActivity through Robolectric's shadow SensorManager and a position
 * set by the test, then reads the panel's TextViews. Each test first registers the sensors it
 * wants, then opens the tab, then sends readings through send, so the sensors exist before the tab
 * starts. The backend clock is a static shared with other tests, so it is saved when the class is
 * built and put back after each test. PoorGeocoder replaces the device geocoder only in the test
 * that names it in @Config.
 */
package com.syberel.basedemeo.compass

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.location.Address
import android.location.Geocoder
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import com.syberel.basedemeo.R
import com.syberel.basedemeo.TestSupport
import com.syberel.basedemeo.activity.MainActivity
import com.syberel.basedemeo.fragment.CompassFragment
import com.syberel.basedemeo.model.WeatherModel
import com.syberel.basedemeo.tool.PermissionsTool
import com.syberel.stubserver.CityTable
import com.syberel.stubserver.PublicBackendServer
import com.syberel.stubserver.WeatherForecast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.io.IOException
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

/** The compass tab (J22, J23) from MainActivity, with the device's sensors and position set by the test. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestSupport.DeviceGeocoder::class])
class CompassTabTest {
    /**
     * The Robolectric application, used only to reach the sensor service.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each use asks the application for the SensorManager
     * and wraps it in its shadow again.
     */
    private val sensors get() = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    /**
     * Saved here, before any test swaps it, so restoreClock can put back the clock the backend had
     * at the start.
     */
    private val clock = PublicBackendServer.clock
    /**
     * Assigned by openCompass; the permission test needs it to answer the permission request.
     */
    private lateinit var main: MainActivity

    // PermissionsTool keeps its grant state in statics, which outlive one test in Robolectric's sandbox.
    @Before
    fun reset() {
        PermissionsTool.init()
        // The city map on WeatherModel is also reached as a static, so it is emptied here like the
        // grant state.
        WeatherModel.mapCityData.clear()
    }

    @After
    fun restoreClock() {
        PublicBackendServer.clock = clock
    }

    /**
     * Registers a shadow sensor of the given type with the SensorManager and gives it a name. It
     * must run before openCompass so the tab can find the sensor.
     */
    private fun sensor(type: Int, name: String = "") =
        ShadowSensor.newInstance(type).also { shadowOf(it).setName(name); sensors.addSensor(it) }

    private fun send(sensor: Sensor, vararg values: Float) {
        // Sends one reading with a fixed timestamp only to the listeners registered for this
        // sensor. The waitFor call follows, so the assertions after it read the screen only after
        // that call.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build(), sensor)
        TestSupport.waitFor { true }
    }

    /** Starts the app's main screen at the position (with altitude) and taps the compass tab; returns its view. */
    private fun openCompass(lat: Double, lng: Double, alt: Double, grant: Boolean = true): View {
        // The altitude is set along with the position; the panel shows it in tvElevation, for
        // example 44.0 as "44.00".
        TestSupport.setPosition(lat, lng, grant, alt)
        main = TestSupport.launch(MainActivity::class.java)
        // Tab 3 of MainActivity's TabLayout is the compass.
        main.binding.tabLayout.getTabAt(3)!!.view.performClick()
        // The fragment is only looked up once it is resumed, so its view exists and its listeners
        // are set.
        TestSupport.waitFor { main.supportFragmentManager.fragments.any { it is CompassFragment && it.isResumed } }
        return main.supportFragmentManager.fragments.first { it is CompassFragment }.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun headingFollowsTheOrientationSensor() {
        val orientation = sensor(Sensor.TYPE_ORIENTATION, "Orientation Sensor")
        val compass = openCompass(39.9075, 116.3915, 44.0)
        send(orientation, 45f, 0f, 0f)
        assertEquals("东北方 45", compass.text(R.id.tvLocationData))
        send(orientation, 300f, 0f, 0f)
        // The reading 300 must show "西北方" with the number 30.
        assertEquals("西北方 30", compass.text(R.id.tvLocationData))
    }

    @Test
    fun panelShowsCityPositionAltitudeAndSensorPressure() {
        val pressure = sensor(Sensor.TYPE_PRESSURE)
        val compass = openCompass(39.9075, 116.3915, 44.0)
        // The position is filled in later than the tab opens, so this waits for the latitude:
        // 39.9075 is shown to two places as "39.91".
        assertTrue(TestSupport.waitFor { compass.text(R.id.tvLatitude) == "39.91" })
        assertEquals("北京市西城区", compass.text(R.id.tvLocation))
        assertEquals("116.39", compass.text(R.id.tvLongitude))
        assertEquals("44.00", compass.text(R.id.tvElevation))
        send(pressure, 1008.5f)
        assertEquals("1008.5", compass.text(R.id.tvAirPressure))
    }

    @Test
    fun withoutOrientationOrPressureSensorsAccelerometerAndWeatherAreUsed() {
        TestSupport.startBackend()
        // A fixed instant makes the forecast pressure the same for the app and for the expected
        // value built below.
        PublicBackendServer.clock = Clock.fixed(Instant.parse("2026-03-10T04:00:00Z"), ZoneId.of("Asia/Shanghai"))
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = sensor(Sensor.TYPE_MAGNETIC_FIELD)
        val compass = openCompass(39.94, 116.373, 52.5)
        // With all of gravity on z the device lies flat. The field below is horizontal along −x,
        // which puts north to the device's left, so its top faces east.
        send(accelerometer, 0f, 0f, 9.81f)
        send(magnetometer, -30f, 0f, -40f)
        assertEquals("正东方", compass.text(R.id.tvLocationData))
        // The expected value is built from the same WeatherForecast and clock the backend uses,
        // for the city 北京. This is because there is no pressure sensor to read.
        val expected = WeatherForecast.forecast(CityTable.load().find("北京")!!, ZonedDateTime.now(PublicBackendServer.clock))["pressure"]
        assertTrue(TestSupport.waitFor { compass.text(R.id.tvAirPressure) == expected })
        assertEquals("116.37", compass.text(R.id.tvLongitude))
    }

    /** A geocoder that is offline at first, then answers an address with no city in it. */
    @Implements(Geocoder::class)
    class PoorGeocoder {
        /**
         * Counts calls across all instances and is never reset; only
         * aPositionWithoutACityEndsInFailure uses this shadow.
         */
        companion object { var calls = 0 }

        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
            // The counter is increased after the check, so only the first call throws.
            if (calls++ == 0) throw IOException("offline")
            return listOf(Address(Locale.CHINA).apply { setAddressLine(0, "中国") })
        }
    }

    /** The position lookup outlives a failed geocoder call and an address without a city, then says it failed. */
    @Test
    @Config(shadows = [PoorGeocoder::class])
    fun aPositionWithoutACityEndsInFailure() {
        val compass = openCompass(39.94, 116.373, 0.0)
        assertTrue(TestSupport.waitFor(8000) { compass.text(R.id.tvLocation) == "获取定位失败(Failed to get targeting)" })
        // More than one call proves the lookup tried again after the IOException.
        assertTrue(PoorGeocoder.calls > 1)
    }

    @Test
    fun withoutPermissionThePanelAsksForIt() {
        val compass = openCompass(39.94, 116.373, 0.0, grant = false)
        val request = shadowOf(main).lastRequestedPermission
        // Denies every permission that was asked for, using the request code and permissions from
        // the last request.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        TestSupport.waitFor { true }
        assertEquals("没有位置权限，我们无法为您提供服务哦，点击开启权限服务", compass.text(R.id.tvLocation))
        assertEquals("--", compass.text(R.id.tvLatitude))
    }
}
