/*
 * Robolectric tests run the main screen's bus tab against the stub backend and check what it
 * shows: nearby stations with their lines and the weather, picking a city, a station's lines on
 * the map, a line's stops and buses, and collected lines. Before each test the backend is started,
 * permissions are reset, the local time is moved to 12 o'clock and the collections are emptied.
 * Afterwards the time zone, server clock and collections are put back. Screens open in a fixed
 * chain (bus tab, then station map, then line detail), with the main looper idled before views are
 * read.
 */
package com.syberel.basedemeo.bus

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syberel.basedemeo.BusDataActivity
import com.syberel.basedemeo.BusListMapActivity
import com.syberel.basedemeo.CollectionActivity
import com.syberel.basedemeo.R
import com.syberel.basedemeo.SearchMapActivity
import com.syberel.basedemeo.TestSupport
import com.syberel.basedemeo.TestSupport.view
import com.syberel.basedemeo.activity.MainActivity
import com.syberel.basedemeo.data.BusCollectionData
import com.syberel.basedemeo.databinding.ItemBus1Binding
import com.syberel.basedemeo.databinding.ItemBusBinding
import com.syberel.basedemeo.databinding.ItemCollectionxBinding
import com.syberel.basedemeo.fragment.CollectionFragmentX
import com.syberel.basedemeo.fragment.PublicTransitFragment
import com.syberel.basedemeo.helper.UserDBHelper
import com.syberel.basedemeo.model.WeatherModel
import com.syberel.basedemeo.tool.PermissionsTool
import com.syberel.stubserver.PublicBackendServer
import cn.torretia.newmymvpkotlin.tool.MyBundleData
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
import org.robolectric.shadows.ShadowToast
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** The bus tab (J13-J17, lines): nearby stations, city, a station's lines, a line's detail, collected lines. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestSupport.DeviceGeocoder::class], qualifiers = "w392dp-h800dp-xhdpi")
class Bus1TabTest {
    private lateinit var main: MainActivity
    private lateinit var bus: PublicTransitFragment
    /**
     * Captured when the test instance is created, before localHour changes the default, so restore
     * can put the device zone back.
     */
    private val zone0 = TimeZone.getDefault()
    /**
     * Set by localHour; serverTime builds its fixed instant in this same offset, so both clocks
     * agree on the day and hour.
     */
    private lateinit var zone: ZoneOffset

    @Before
    fun newProcess() {
        TestSupport.startBackend()
        PermissionsTool.init()
        // A midday hour keeps the lines inside the 05:10 to 22:50 service hours unless a test
        // moves the time.
        localHour(12)
        // Collections live in the database behind one shared helper, so without this they would
        // carry over between tests.
        clearCollections()
    }

    @After
    fun restore() {
        TimeZone.setDefault(zone0)
        // The backend clock is shared static state, so a fixed time from serverTime would
        // otherwise leak into the next test.
        PublicBackendServer.clock = Clock.systemDefaultZone()
        clearCollections()
    }

    private val db get() = UserDBHelper.userDBHelper
    /**
     * Deletes each collected line in turn; an empty list does nothing.
     */
    private fun clearCollections() = db.queryBusCollectionList().forEach { db.deleteBusCollectionData(it) }

    /** Sets the time zone of the device and of the server so that the local time now is [hour]:mm. */
    private fun localHour(hour: Int) {
        // The offset is the wanted hour minus the UTC hour, folded into -12..11 so it is a valid
        // whole-hour offset; minutes are untouched. At 20:xx UTC with hour 12: floorMod(4, 24) -
        // 12 = -8, and 20 - 8 = 12. At 03:xx UTC: floorMod(21, 24) - 12 = 9, and 3 + 9 = 12.
        val offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).hour + 12, 24) - 12
        zone = ZoneOffset.ofHours(offset)
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        // The server ticks in the same zone, so its current hour matches the device's.
        PublicBackendServer.clock = Clock.system(zone)
    }

    /** Fixes the server's clock at [time] today (in the device's zone). */
    private fun serverTime(time: String) {
        // The date comes from the system clock in zone and the time of day from the argument; the
        // server then stays frozen at that moment until localHour or restore replaces its clock.
        PublicBackendServer.clock = Clock.fixed(LocalDate.now(zone).atTime(LocalTime.parse(time)).atZone(zone).toInstant(), zone)
    }

    /**
     * Advances the main looper's fake time by ms and runs each task due by then; with 0, only what
     * is already due runs.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Starts the app's main screen near 天安门 and taps the 公交 tab; the nearby stations, if [listed], have arrived. */
    private fun openBusTab(grant: Boolean = true, listed: Boolean = true) {
        // With grant false the tab starts without the location permission, and the test answers
        // the prompt itself.
        TestSupport.setPosition(39.9075, 116.395, grant)
        main = TestSupport.launch(MainActivity::class.java)
        // Tab index 2 is the bus tab; the idle lets the fragment transaction commit before the
        // fragment is looked up.
        main.binding.tabLayout.getTabAt(2)!!.view.performClick()
        idle()
        // single() fails the test if the bus fragment is missing or present twice.
        bus = main.supportFragmentManager.fragments.filterIsInstance<PublicTransitFragment>().single()
        if (listed) assertTrue(TestSupport.waitFor { bus.binding.rvBusList.adapter!!.itemCount == 10 })
    }

    private fun row(rv: RecyclerView, p: Int): View {
        // Scrolling first makes the RecyclerView bind the row even when it is off screen, and the
        // idle lays it out; the !! fails if no holder is bound for p.
        rv.scrollToPosition(p)
        idle()
        return rv.findViewHolderForAdapterPosition(p)!!.itemView
    }

    private fun station(p: Int) = ItemBusBinding.bind(row(bus.binding.rvBusList, p))

    /**
     * Each child of llAddView is one line row; the result is "name direction" per row, in the
     * order shown, so collapsed and expanded lists can be compared.
     */
    private fun lines(s: ItemBusBinding) = (0 until s.llAddView.childCount).map { ItemBus1Binding.bind(s.llAddView.getChildAt(it)) }
        .map { it.tvItemBusName.text.toString() + " " + it.tvStartOn.text }

    /**
     * Compares the resource the icon's drawable was made from, so this is true only for the
     * collected icon.
     */
    private fun collected(iv: ImageView) = shadowOf(iv.drawable).createdFromResId == R.mipmap.icon_collection_status

    /** Taps the distance of the nearby station [p]: its lines on the map. */
    private fun openStation(p: Int): BusListMapActivity {
        // Tapping the distance, not the row, starts the station map; idle(400) runs delayed
        // main-thread work before the map is read.
        station(p).tvDistance.performClick()
        return (TestSupport.startedActivity() as BusListMapActivity).also { idle(400) }
    }

    /**
     * Binds every row by scrolling to it, so off-screen lines are covered too; a binding only
     * holds until its row is recycled.
     */
    private fun mapLines(map: BusListMapActivity) = (0 until map.binding.rvBusList.adapter!!.itemCount)
        .map { ItemBus1Binding.bind(row(map.binding.rvBusList, it)) }

    /** Taps line [p] of the station map: the line's detail, once the reply has arrived. */
    private fun openLine(map: BusListMapActivity, p: Int): BusDataActivity {
        // The detail screen starts at once, but its list adapter appears only later, hence the
        // wait before idling.
        mapLines(map)[p].root.performClick()
        val detail = TestSupport.startedActivity() as BusDataActivity
        assertTrue(TestSupport.waitFor { detail.binding.rvBusList.adapter != null })
        idle()
        return detail
    }

    /** The stops of the detail that show a bus. */
    private fun cars(detail: BusDataActivity) = (0 until detail.binding.rvBusList.adapter!!.itemCount)
        .filter { row(detail.binding.rvBusList, it).findViewById<View>(R.id.ivItemCar).visibility == View.VISIBLE }

    @Test
    fun j13_nearbyStationsNearestFirstWithTheirLinesAndTheHeaderWeather() {
        openBusTab()
        // The condition never holds, so this only lets time pass before the count is checked to
        // still be 10.
        TestSupport.waitFor(1000) { false }
        assertEquals(10, bus.binding.rvBusList.adapter!!.itemCount)
        assertEquals("北京市", bus.binding.tvCityName.text.toString())
        assertEquals(View.GONE, bus.binding.tvLocation.visibility)
        // The expected temperature is read from WeatherModel's city table instead of being fixed
        // in the test.
        assertTrue(TestSupport.waitFor { bus.binding.tvTemperature.text.toString() == WeatherModel.mapCityData["北京市"]?.temp.toString() })
        assertEquals("℃\n" + WeatherModel.mapCityData["北京市"]!!.weather, bus.binding.tvToDayWeather.text.toString())
        assertEquals(listOf("天安门西 299.0米", "天安门东 571.0米", "前门 979.0米"),
            (0..2).map { station(it).let { s -> s.itemName.text.toString() + " " + s.tvDistance.text } })

        val first = station(0)
        val three = listOf("1路(公主坟--国贸) 开往 国贸", "5路(前门--动物园) 开往 动物园", "1路(国贸--公主坟) 开往 公主坟")
        // The first station shows three of its four lines until it is expanded.
        assertEquals(three, lines(first))
        assertEquals("展开全部", first.tvOpenList.text.toString())
        // The toggle adds the fourth line and turns into 收起; a second tap restores the first
        // three.
        first.tvOpenList.performClick()
        assertEquals(three + "5路(动物园--前门) 开往 前门", lines(first))
        assertEquals("收起", first.tvOpenList.text.toString())
        first.tvOpenList.performClick()
        assertEquals(three, lines(first))

        val second = station(1)
        assertEquals(listOf("1路(公主坟--国贸) 开往 国贸", "1路(国贸--公主坟) 开往 公主坟"), lines(second))
        // With only two lines there is nothing to expand, so the toggle is hidden.
        assertEquals(View.GONE, second.tvOpenList.visibility)
    }

    /** Each station that arrives is announced to the list as a new row, not as a change of a row. */
    @Test
    fun j13_arrivingStationsAreInsertedRows() {
        // Declining the permission leaves the list empty, so every station that arrives later must
        // come as an insertion.
        openBusTab(grant = false, listed = false)
        TestSupport.answerPrompt(main, allow = false)
        var inserted = 0
        // Counts only insert notices; a full refresh or change notice would leave inserted at 0
        // and fail the check.
        bus.binding.rvBusList.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        bus.binding.tvLocation.performClick()
        TestSupport.answerPrompt(main, allow = true)
        assertTrue(TestSupport.waitFor { bus.binding.rvBusList.adapter!!.itemCount == 10 })
        assertEquals(10, inserted)
    }

    @Test
    fun j13_withoutThePermissionTheLocateButtonStaysAndAsksAgain() {
        openBusTab(grant = false, listed = false)
        TestSupport.answerPrompt(main, allow = false)
        // With the permission refused, the locate button stays, the list is empty and the city
        // slot shows its placeholder.
        assertEquals(View.VISIBLE, bus.binding.tvLocation.visibility)
        assertEquals(0, bus.binding.rvBusList.adapter!!.itemCount)
        assertEquals("选择城市", bus.binding.tvCityName.text.toString())

        bus.binding.tvLocation.performClick()
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(main).lastRequestedPermission!!.requestedPermissions)
        TestSupport.answerPrompt(main, allow = true)
        assertTrue(TestSupport.waitFor { bus.binding.rvBusList.adapter!!.itemCount == 10 })
        assertEquals(View.GONE, bus.binding.tvLocation.visibility)
    }

    private fun tapText(group: View, text: String) {
        // Depth-first search for the first TextView whose text equals text exactly; the !! fails
        // the test if none matches.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(group)!!.performClick()
    }

    private fun openCities(): Activity {
        bus.binding.tvCityName.performClick()
        val cities = TestSupport.startedActivity()!!
        // The A–Z list fills in after launch, so the picker is only used once it has rows.
        assertTrue(TestSupport.waitFor { cities.view<ViewGroup>(R.id.llAddView).childCount > 0 })
        return cities
    }

    @Test
    fun j14_changeCityFromHotCitiesTheAZListOrATypedName() {
        openBusTab()
        val picks = listOf<Pair<String, (Activity) -> Unit>>(
            "上海" to { tapText(it.view(R.id.rvHotCityList), "上海") },
            "杭州" to { tapText(it.view(R.id.llAddView), "杭州") },
            "广州" to { it.view<EditText>(R.id.edInputCityName).apply { setText("广州"); append("\n") } }
        )
        // The picker finishes after each pick, so it is opened anew each round; the tab then shows
        // the picked city and its temperature.
        for ((name, pick) in picks) {
            val cities = openCities()
            pick(cities)
            assertTrue(TestSupport.waitFor { cities.isFinishing })
            assertEquals(name, bus.binding.tvCityName.text.toString())
            assertEquals(WeatherModel.mapCityData[name]!!.temp.toString(), bus.binding.tvTemperature.text.toString())
        }
    }

    @Test
    fun j14_anUnknownCityNameIsRefused() {
        openBusTab()
        val cities = openCities()
        // A name not in the city list is refused with a toast; the picker stays open and the tab
        // keeps 北京市.
        cities.view<EditText>(R.id.edInputCityName).apply { setText("火星"); append("\n") }
        assertTrue(TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "没有这个城市呢,换一个城市查询吧。" })
        assertTrue(!cities.isFinishing)
        assertEquals("北京市", bus.binding.tvCityName.text.toString())
    }

    @Test
    fun j15_aStationsLinesWithRunningStatusOnTheMap() {
        openBusTab()
        val map = openStation(1)
        assertEquals("天安门东", map.binding.itemName.text.toString())
        assertEquals("571.0 米", map.binding.tvDistance.text.toString())
        // Both lines are running at the midday hour set in newProcess.
        assertEquals(listOf("1路(公主坟--国贸) 开往 国贸 运营中", "1路(国贸--公主坟) 开往 公主坟 运营中"),
            mapLines(map).map { "${it.tvItemBusName.text} ${it.tvStartOn.text} ${it.tvItemBusToast.text}" })
        // The map centres on the station, not on the device's position (116.395).
        assertEquals("39.9075,116.4017", map.binding.mapView.map.cameraCenter.run { "$latitude,$longitude" })
    }

    @Test
    fun j16_aLinesStopsBusesFirstLastBusAndFare() {
        // Fixed before the tab opens, so the detail is fetched while the server clock reads 05:20.
        serverTime("05:20")
        openBusTab()
        val detail = openLine(openStation(0), 1)
        with(detail.binding) {
            assertEquals("5路", myTitle.titleView.text.toString())
            assertEquals("前门 动物园", "${tvStart.text} ${tvEnd.text}")
            assertEquals("首05:10 末22:50", tvTime.text.toString())
            assertEquals("票价：2元", tvMoney.text.toString())
            assertEquals("运营中", tvStationNum.text.toString())
            assertEquals(listOf("前门", "天安门西", "西单路口东", "西四", "新街口", "动物园"),
                (0 until rvBusList.adapter!!.itemCount).map { row(rvBusList, it).findViewById<TextView>(R.id.tvBusStaName).text.toString() })
        }
        // The first bus left 前门 at 05:10; at 05:20 it has passed 西单路口东 (the first stop always shows the car).
        assertEquals(listOf(0, 2), cars(detail))
    }

    @Test
    fun busesAreOnTheLineOnlyWithinItsServiceHours() {
        openBusTab()
        val map = openStation(0)
        // 05:05 is before the first bus and 23:30 after the last, so only stop 0 shows a car.
        for (time in listOf("05:05", "23:30")) {
            // The server clock is reset each round and the line is reopened, so each detail
            // reflects that time.
            serverTime(time)
            assertEquals(time, listOf(0), cars(openLine(map, 1)))
        }
        // Outside the service hours on the device too: the station map and the detail say so.
        localHour(3)
        // localHour(3) moves both device and server to 3 o'clock; the station map is opened anew
        // so all four lines read as stopped.
        val later = openStation(0)
        assertEquals(List(4) { "已停止运营" }, mapLines(later).map { it.tvItemBusToast.text.toString() })
        val detail = openLine(later, 1)
        assertEquals("停止运营中", detail.binding.tvStationNum.text.toString())
        // Outside service hours the detail shows no car, not even at the first stop.
        assertEquals(listOf<Int>(), cars(detail))
    }

    @Test
    fun j17_collectedLinesAreKeptListedOpenedAndRemoved() {
        openBusTab()
        // On the bus tab: 1路 to 国贸 at 天安门西.
        val onTab = ItemBus1Binding.bind(station(0).llAddView.getChildAt(0)).ivCollection
        onTab.performClick()
        assertTrue(collected(onTab))
        // On the station map of 天安门东: 1路 to 公主坟; in that line's detail: 1路 to 国贸.
        val map = openStation(1)
        // The icon is read through a fresh mapLines call, since the earlier binding may now belong
        // to a rebound row.
        mapLines(map)[1].ivCollection.performClick()
        assertTrue(collected(mapLines(map)[1].ivCollection))
        val detail = openLine(map, 0)
        // The collect icon is the title bar's last child.
        val icon = detail.binding.myTitle.getChildAt(detail.binding.myTitle.childCount - 1) as ImageView
        icon.performClick()
        assertTrue(collected(icon))

        // Opens 我的收藏 from the bus tab on every call and reads all rows, so a second call sees the
        // current database.
        fun rows(): List<ItemCollectionxBinding> {
            bus.binding.tvRouteCollection.performClick()
            val collection = TestSupport.startedActivity() as CollectionActivity
            idle(500)
            val list = collection.supportFragmentManager.fragments.filterIsInstance<CollectionFragmentX>().single().binding.rvCollectionList
            return (0 until list.adapter!!.itemCount).map { ItemCollectionxBinding.bind(row(list, it)) }
        }
        // Three collections, in the order they were made, each with its station.
        val rows = rows()
        assertEquals(listOf("1路(公主坟--国贸) 开往 国贸 天安门西", "1路(国贸--公主坟) 开往 公主坟 天安门东", "1路(公主坟--国贸) 开往 国贸 天安门东"),
            rows.map { "${it.tvBusStaName.text} ${it.tvStartEnd.text} ${it.tvStaName.text}" })

        // A row opens the station on the map; its collect icon uncollects it.
        rows[2].root.performClick()
        // Reading the started intent from the application's queue also removes it from that queue.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SearchMapActivity::class.java.name, opened.component!!.className)
        // The station map receives the collected line as a BusCollectionData under bundle key 0.
        assertEquals("1路(公主坟--国贸)", (MyBundleData.getKeyNumberData(opened.extras!!, 0) as BusCollectionData).singleData.busLineName)
        rows[2].ivCollection.performClick()
        assertTrue(!collected(rows[2].ivCollection))
        // Uncollecting on the bus tab too; the collections then hold the one left.
        onTab.performClick()
        assertTrue(!collected(onTab))
        assertEquals(listOf("1路(国贸--公主坟) 天安门东"), rows().map { "${it.tvBusStaName.text} ${it.tvStaName.text}" })
    }

    /** A collected-lines row re-used while scrolling shows its own line's state, not the icon it had. */
    @Test
    fun j17_aReusedCollectionRowShowsItsOwnState() {
        openBusTab()
        // One line is collected, then copied 19 times with new ids and station names, giving 20
        // rows so scrolling recycles them.
        ItemBus1Binding.bind(station(0).llAddView.getChildAt(0)).ivCollection.performClick()
        val one = db.queryBusCollectionList().single()
        for (i in 1..19) db.insertBusCollectionData(one.copy(id = one.id + i, stationsName = "站$i"))
        bus.binding.tvRouteCollection.performClick()
        val collection = TestSupport.startedActivity() as CollectionActivity
        idle(500)
        val list = collection.supportFragmentManager.fragments.filterIsInstance<CollectionFragmentX>().single().binding.rvCollectionList
        // Uncollects the first row; every other row stays collected.
        ItemCollectionxBinding.bind(list.getChildAt(0)).ivCollection.performClick()  // uncollects the first row
        // Twenty downward scrolls of 150 px, then ten upward of 300 px, rebind recycled rows both
        // ways; after each scroll every visible row must show collected unless it is position 0.
        repeat(30) {
            for (c in 0 until list.childCount) {
                val p = list.getChildAdapterPosition(list.getChildAt(c))
                assertEquals("row $p", p != 0, collected(ItemCollectionxBinding.bind(list.getChildAt(c)).ivCollection))
            }
            list.scrollBy(0, if (it < 20) 150 else -300)
            idle()
        }
    }
}
