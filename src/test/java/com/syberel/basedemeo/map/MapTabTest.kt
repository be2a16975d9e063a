/*
 * Drives the map tab of MainActivity with the position set through TestSupport, and also calls
 * InputTipsTool directly. It reads the AMap map's camera, markers, circles and polylines and the
 * latest toast. Every user tap goes through the tap helper, which sleeps on the wall clock because
 * the app drops taps that come too close together. The permission grant state is static, so it is
 * reset before each test. The distance test must switch measuring on with tvDistance before its
 * two touches on the MapView.
 */
package com.syberel.basedemeo.map

import android.Manifest
import android.location.Location
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import com.amap.api.maps.MapView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.syberel.basedemeo.R
import com.syberel.basedemeo.TestSupport
import com.syberel.basedemeo.activity.MainActivity
import com.syberel.basedemeo.activity.SearchCityActivity
import com.syberel.basedemeo.data.TipsData
import com.syberel.basedemeo.fragment.MapFragment
import com.syberel.basedemeo.tool.PermissionsTool
import com.syberel.basedemeo.tool.map.InputTipsTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The map tab (J5-J7) from MainActivity, and the AMap tools' rules over the Beijing data set. */
@RunWith(RobolectricTestRunner::class)
class MapTabTest {
    /**
     * Set by openMap or launched directly; locationPromptIsExplainedFirstAndARefusalIsTold passes
     * it to answerPrompt.
     */
    private lateinit var main: MainActivity

    // PermissionsTool keeps its grant state in statics, which outlive one test in Robolectric's sandbox.
    @Before
    fun reset() = PermissionsTool.init()

    /** Starts the app's main screen (it opens on the map tab) at the position; returns the map tab's view. */
    private fun openMap(lat: Double, lng: Double, grant: Boolean = true): View {
        TestSupport.setPosition(lat, lng, grant)
        main = TestSupport.launch(MainActivity::class.java)
        // MainActivity opens on the map tab, so the MapFragment is already in the fragment manager
        // here.
        return main.supportFragmentManager.fragments.first { it is MapFragment }.requireView()
    }

    /** A user's tap: the app drops a tap that comes within 600 ms (wall clock) of the previous one. */
    private fun View.tap(id: Int) {
        // The 650 ms sleep leaves 50 ms more than the 600 ms gap. A real sleep is needed because
        // that gap is measured on the wall clock.
        Thread.sleep(650)
        findViewById<View>(id).performClick()
        TestSupport.waitFor { true }
    }

    /**
     * The view type is taken from the call site, for example MapView in
     * tab.view<MapView>(R.id.map).
     */
    private fun <V : View> View.view(id: Int): V = findViewById(id)

    @Test
    fun mapCentresOnMyPositionSwitchesTypeAndShowsCoordinates() {
        val tab = openMap(39.9075, 116.3915)
        val map = tab.view<MapView>(R.id.map).map
        // Locating happens after launch, so this waits for the camera to reach the position.
        assertTrue(TestSupport.waitFor { map.cameraCenter.latitude == 39.9075 })
        assertEquals(116.3915, map.cameraCenter.longitude, 1e-9)
        // The locate hint tvDinWei is hidden once the position is known.
        assertEquals(View.GONE, tab.view<View>(R.id.tvDinWei).visibility)
        val type = map.mapType
        tab.tap(R.id.tvReal)
        // tvReal switches between two map types whose numbers add up to 3. For example, type 1
        // becomes 2, and the second tap brings back 1.
        assertEquals(3 - type, map.mapType)
        tab.tap(R.id.tvReal)
        assertEquals(type, map.mapType)
        tab.tap(R.id.tvGraticule)
        // The toast shows the latitude and longitude on two lines, split by "\n".
        assertEquals("纬度：39.9075 \n经度:116.3915", ShadowToast.getTextOfLatestToast())
        assertEquals("审图号：" + map.mapContentApprovalNumber, tab.view<TextView>(R.id.tvMapCode).text.toString())
    }

    @Test
    fun withoutPermissionTheLocateHintStays() {
        val tab = openMap(39.94, 116.373, grant = false)
        val map = tab.view<MapView>(R.id.map).map
        assertEquals(View.VISIBLE, tab.view<View>(R.id.tvDinWei).visibility)
        tab.tap(R.id.tvGraticule)
        assertEquals("您拒绝了我们的权限申请，我们无法为您服务哦", ShadowToast.getTextOfLatestToast())
        // Without permission the camera never reaches the given position.
        assertTrue(map.cameraCenter.latitude != 39.94)
    }

    /** Permission granted but no position known: the failed location neither moves the map nor gives coordinates. */
    @Test
    fun aFailedLocationMovesNothing() {
        // Permission is granted but TestSupport.setPosition is not called, so no position is
        // known. The coordinates tap gives the same refusal toast as a denial.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        main = TestSupport.launch(MainActivity::class.java)
        val tab = main.supportFragmentManager.fragments.first { it is MapFragment }.requireView()
        tab.tap(R.id.tvGraticule)
        assertEquals("您拒绝了我们的权限申请，我们无法为您服务哦", ShadowToast.getTextOfLatestToast())
        // The camera did not move to a zero latitude from the failed location.
        assertTrue(tab.view<MapView>(R.id.map).map.cameraCenter.latitude != 0.0)
    }

    /** The map tab explains before the system prompt and tells a refusal; the city search (flags off) shows neither. */
    @Test
    fun locationPromptIsExplainedFirstAndARefusalIsTold() {
        // The backend is started here, before SearchCityActivity is launched.
        TestSupport.startBackend()
        val tab = openMap(39.94, 116.373, grant = false)
        tab.tap(R.id.tvDinWei)
        assertEquals("我们将要获取您的定位权限,显示您所在的位置区域。", ShadowToast.getTextOfLatestToast())
        TestSupport.answerPrompt(main, allow = false)
        assertEquals("您拒绝了权限申请，可以在系统设置中开启该权限", ShadowToast.getTextOfLatestToast())
        val shown = ShadowToast.shownToastCount()
        TestSupport.answerPrompt(TestSupport.launch(SearchCityActivity::class.java), allow = false)
        // Answering the prompt in SearchCityActivity must not raise the toast count.
        assertEquals(shown, ShadowToast.shownToastCount())
    }

    @Test
    fun searchSuggestsListsAndMovesTheMapToThePick() {
        val tab = openMap(39.94, 116.373)
        val map = tab.view<MapView>(R.id.map).map
        val list = tab.view<RecyclerView>(R.id.rvInputList)
        TestSupport.waitFor { map.cameraCenter.latitude == 39.94 }
        tab.view<EditText>(R.id.edInputCity).setText("公园")
        // Typing alone brings suggestions: "公园" gives 3 rows.
        assertTrue(TestSupport.waitFor { list.adapter!!.itemCount == 3 })
        assertEquals(View.VISIBLE, list.visibility)
        tab.view<EditText>(R.id.edInputCity).setText("博物")
        tab.tap(R.id.tvSearchOk)
        // Both conditions are needed: 4 results from the search button, and row 0 already laid out
        // so its view holder exists.
        assertTrue(TestSupport.waitFor { list.adapter!!.itemCount == 4 && list.findViewHolderForAdapterPosition(0) != null })
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("故宫博物院(北京市)", first.findViewById<TextView>(R.id.tvTipsName).text.toString())
        first.performClick()
        TestSupport.waitFor { true }
        // Picking the row centres the camera on the pick's point, shows one circle there and hides
        // the list.
        assertEquals(39.9163, map.cameraCenter.latitude, 1e-9)
        assertEquals(116.3972, map.cameraCenter.longitude, 1e-9)
        assertEquals(39.9163, map.circles.single { it.isVisible }.options.center.latitude, 1e-9)
        assertEquals(View.GONE, list.visibility)

        // a tip without a point (a bus line's, say) is left out
        val tips = mutableListOf<TipsData>()
        // The tool is called directly with one tip that has a null point and one that has a point;
        // only the second reaches the callback.
        InputTipsTool(main, DataCallCustom { tips += it }).onGetInputtips(mutableListOf(Tip("5路", "北京市", null), Tip("西四", "北京市西城区", LatLonPoint(39.9252, 116.3742))), 1000)
        assertEquals(listOf("西四"), tips.map { it.name })
    }

    @Test
    fun distanceBetweenTwoTapsAndClearing() {
        val tab = openMap(39.9075, 116.3915)
        val mapView = tab.view<MapView>(R.id.map)
        val map = mapView.map
        TestSupport.waitFor { map.cameraCenter.latitude == 39.9075 }
        // The first tvDistance tap turns measuring on; the tap at 556 turns it off.
        tab.tap(R.id.tvDistance)
        // Two taps on the horizontal midline, at a quarter and at three quarters of the width, so
        // the two points differ.
        touch(mapView, 0.25f, 0.5f)
        touch(mapView, 0.75f, 0.5f)
        assertTrue(TestSupport.waitFor { map.markers.size == 2 })
        val (a, b) = map.markers.map { it.options.position }
        val metres = FloatArray(1).also { Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, it) }[0]
        val label = map.markers[1].options.title
        assertEquals("起始", map.markers[0].options.title)
        assertTrue(label, Regex("\\d+ m").matches(label))
        // The label is compared with Location.distanceBetween within 1%: a 1000 m span may be off
        // by up to 10 m.
        assertEquals(metres.toDouble(), label.removeSuffix(" m").toDouble(), metres * 0.01)
        // The line joins exactly the two marker points, in tap order.
        assertEquals(listOf(a, b).toString(), map.polylines.single().options.points.toString())
        tab.tap(R.id.tvDistance)
        // Clearing only has to hide the markers and the line; they may stay in the lists.
        assertTrue(map.markers.none { it.isVisible } && map.polylines.none { it.isVisible })
    }

    private fun touch(view: View, fx: Float, fy: Float) {
        // Both events use the same point and uptime base; the up comes 50 ms after the down, so
        // the map sees a tap and not a drag.
        val t = SystemClock.uptimeMillis()
        // x and y are fractions of the view's measured size: with fx 0.25 on a view 800 wide, x is
        // 200.
        val x = view.width * fx
        val y = view.height * fy
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        TestSupport.waitFor { true }
    }
}
