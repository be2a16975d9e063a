/*
 * Drives the weather tab through Robolectric. Each test opens activities through tracked
 * ActivityControllers, clicks views, idles the main looper, and polls with waitFor until the app's
 * network replies have been shown. Expected values come from the same WeatherForecast and
 * Astronomy code that PublicBackendServer answers with, computed at the server's fixed clock.
 * setUp pins that clock, starts the backend, and empties the in-memory city cache and the
 * saved-city table. tearDown destroys the activities and restores the system clock. The helpers
 * must run in order: weatherTab comes before cityList, and cityList comes before addCity.
 */
package com.syberel.basedemeo.weather

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.contract.BaseContract
import com.google.gson.Gson
import com.syberel.basedemeo.R
import com.syberel.basedemeo.TestSupport.startBackend
import com.syberel.basedemeo.TestSupport.waitFor
import com.syberel.basedemeo.activity.AddCityActivity
import com.syberel.basedemeo.activity.CityListActivity
import com.syberel.basedemeo.activity.MainActivity
import com.syberel.basedemeo.data.GetCityData
import com.syberel.basedemeo.data.LocationData
import com.syberel.basedemeo.data.Refer
import com.syberel.basedemeo.data.publicdata.tianqi.WeatherBean
import com.syberel.basedemeo.databinding.Item24weathBinding
import com.syberel.basedemeo.databinding.ItemCitylistBinding
import com.syberel.basedemeo.databinding.ItemHotCityBinding
import com.syberel.basedemeo.databinding.ItemSuggestionBinding
import com.syberel.basedemeo.fragment.SunFragment
import com.syberel.basedemeo.fragment.Weather24Fragment
import com.syberel.basedemeo.fragment.Weather7Fragment
import com.syberel.basedemeo.fragment.WeatherFragment
import com.syberel.basedemeo.helper.UserDBHelper
import com.syberel.basedemeo.model.WeatherModel
import com.syberel.basedemeo.presente.WeatherPresenter
import com.syberel.stubserver.Astronomy
import com.syberel.stubserver.CityTable
import com.syberel.stubserver.PublicBackendServer
import com.syberel.stubserver.WeatherForecast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Locale

/** The weather tab (J8-J12) from MainActivity, and the weather and sun models against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class WeatherTabTest {
    /**
     * Every activity opened through open is recorded here so tearDown can pause, stop and destroy
     * it; otherwise activities from one test would stay alive into the next.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * A getter rather than a stored value, so each use reads UserDBHelper.userDBHelper as it
     * stands at that moment.
     */
    private val db get() = UserDBHelper.userDBHelper

    @Before
    fun setUp() {
        // The hour list marks "现在" by the minute: start away from a minute's end and fix the server's clock.
        while (LocalTime.now().second >= 50) Thread.sleep(500)
        // Fixing the clock makes forecast() in the test and the reply the app receives use the
        // same instant; weatherTab fixes it again just before the request.
        PublicBackendServer.clock = Clock.fixed(Instant.now(), ZoneId.systemDefault())
        startBackend()
        // The forecast cache lives in a static map that outlasts a test, so it is cleared;
        // otherwise a cached city would answer without any request.
        WeatherModel.mapCityData.clear()
        // Deletes every saved city, so each test's city list holds exactly what that test saves.
        db.queryGetCityData().forEach { db.deleteGetCityData(it) }
    }

    @After
    fun tearDown() {
        // Reversed so the newest activity, such as a list opened over MainActivity, is torn down
        // first; runCatching stops one failing teardown, for example of an already finished
        // activity, from skipping the rest.
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        PublicBackendServer.clock = Clock.systemDefaultZone()
    }

    /**
     * setup() takes the activity through create, start and resume; the idle afterwards runs
     * whatever the activity posted to the main thread.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Builds the activity the app started last, checking its class. */
    private fun <T : Activity> started(cls: Class<T>): T {
        // Takes the intent off the started-activity queue, so two calls see two different starts;
        // a missing start fails at the !!.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent)
    }

    /**
     * first() throws if no fragment of that type is attached yet, which is why callers idle after
     * clicking a tab.
     */
    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    private inline fun <reified F : Fragment> Fragment.child(): F =
        childFragmentManager.fragments.filterIsInstance<F>().first()

    /** What the backend replacement forecasts for [city] at its clock, read as the app's bean. */
    private fun forecast(city: String): WeatherBean {
        // Reads the clock once so the instant and the zone of the forecast belong together.
        val clock = PublicBackendServer.clock
        val map = WeatherForecast.forecast(CityTable.load().find(city)!!, clock.instant().atZone(clock.zone))
        // The Gson round trip turns the server's map into a WeatherBean field by field, so
        // assertions compare beans parsed the same way.
        return Gson().fromJson(Gson().toJson(map), WeatherBean::class.java)
    }

    /**
     * For example, templow "-3" and temphigh "5" give "-3-5℃".
     */
    private fun range(w: WeatherBean) = "${w.templow}-${w.temphigh}℃"

    /**
     * Each saved row carries exactly one LocationData, which is the entry savedNames reads back as
     * location[0].
     */
    private fun save(name: String, lat: String, lon: String) =
        db.insertGetCityData(GetCityData(refer = Refer(null, null), location = listOf(LocationData(name, lat, lon))))

    /**
     * Covers only the laid-out child views, not every adapter item, so a long list yields just its
     * visible rows.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** MainActivity with the weather tab tapped and the default city's reply (at [at], else now) shown. */
    private fun weatherTab(at: Instant? = null): WeatherFragment {
        val main = open(MainActivity::class.java)
        // Set after MainActivity is up and before the tab click that sends the request, so the
        // hour list's "现在" minute and forecast() agree.
        PublicBackendServer.clock = Clock.fixed(at ?: Instant.now(), ZoneId.systemDefault()) // the minute the hour list was made in
        main.binding.tabLayout.getTabAt(1)!!.view.performClick()
        idle()
        val weather = main.fragment<WeatherFragment>()
        // Today's weather text is filled only once the reply has been shown, so it serves as the
        // signal that the tab is ready.
        assertTrue(waitFor { weather.binding.tvToDayWeather.text.isNotEmpty() })
        return weather
    }

    private fun cityList(weather: WeatherFragment): CityListActivity {
        weather.binding.ivCityAdd.performClick()
        val list = started(CityListActivity::class.java)
        // Each row's temperature comes from its own request, so the wait lasts until every visible
        // row has one.
        waitFor { rows(list.binding.rvCityList).all { ItemCitylistBinding.bind(it).tvTemperatureData.text.isNotEmpty() } }
        return list
    }

    private fun cityNames(list: CityListActivity) =
        rows(list.binding.rvCityList).map { ItemCitylistBinding.bind(it).tvCityName.text.toString() }

    private fun savedNames() = db.queryGetCityData().map { it.location[0].name }

    @Test
    fun j8_weatherTabShowsBeijingTodayTomorrowAndAdvice() {
        val b = weatherTab().binding
        val f = forecast("北京")
        assertEquals("北京", b.tvCity.text.toString())
        assertEquals(f.temp, b.tvTemperature.text.toString())
        assertEquals(range(f), b.tvTemperature2.text.toString())
        assertEquals(range(f), b.tvToDayTemperature.text.toString())
        // Comparing five fields as two lists makes a failure show every mismatch at once.
        assertEquals(listOf(f.winddirect, f.windpower, f.humidity, f.weather, f.aqi!!.quality),
            listOf(b.tvWind1, b.tvWind2, b.tvHumidity2, b.tvToDayWeather, b.tvToDayQuality).map { it.text.toString() })
        val tomorrow = f.daily!![0]
        assertEquals(tomorrow.day.weather, b.tvTomorrowWeather.text.toString())
        // Tomorrow's range pairs the night's low with the day's high.
        assertEquals("${tomorrow.night.templow}-${tomorrow.day.temphigh}℃", b.tvTomorrowTemperature.text.toString())
        val advice = rows(b.rvSuggestionList).map { ItemSuggestionBinding.bind(it) }
        assertEquals(f.index!!.map { it.iname }, advice.map { it.tvItemName.text.toString() })
        assertEquals("生活建议：" + f.index!![0].detail, advice[0].tvItemSuggestionText.text.toString())
        assertEquals(f.index!![0].ivalue, advice[0].tvItemSuggestion.text.toString())
        // The shadow records which resource the drawable was built from; the first advice row must
        // use the dressing icon.
        assertEquals(R.mipmap.icon_dressing_index, shadowOf(advice[0].ivSuggestionImage.drawable).createdFromResId)
    }

    @Test
    fun j9_hourlyListAndSevenDayChart() {
        val weather = weatherTab()
        val f = forecast("北京")
        val hours = weather.child<Weather24Fragment>().binding.rvWeather24List
        assertTrue(waitFor { hours.childCount > 1 })
        // The adapter holds 24 hours even though only some rows are laid out.
        assertEquals(24, hours.adapter!!.itemCount)
        val (now, next) = rows(hours).take(2).map { Item24weathBinding.bind(it) }
        assertEquals("现在", now.tvItem24Time.text.toString())
        // Row 0 shows "现在" instead of a time, so the check starts with row 1 against hourly[1].
        assertEquals(f.hourly!![1].time, next.tvItem24Time.text.toString())
        assertEquals(f.hourly!![1].temp + "℃", next.tvItem24WenDu.text.toString())
        assertTrue(next.ivItem24Type.drawable != null)

        val (texts, _) = chart(weather)
        for (day in f.daily!!) {
            // Splitting the date on "-" yields year, month and day; month and day make the "m/d"
            // label that the chart draws.
            val (_, m, d) = day.date.split("-")
            assertTrue(texts.containsAll(listOf(day.week, "$m/$d", day.day.temphigh + "℃", day.night.templow + "℃")))
        }
    }

    /** The 7-day tab's chart drawn on a recording canvas: its texts and the heights of its dots. */
    private fun chart(weather: WeatherFragment): Pair<List<String>, List<Float>> {
        // Index 1 of the fragment's own tab layout opens the seven-day tab.
        weather.binding.tabLayout.getTabAt(1)!!.view.performClick()
        idle()
        val texts = mutableListOf<String>()
        val dots = mutableListOf<Float>()
        // The chart is drawn directly onto a recording Canvas that keeps each drawText string and
        // each drawCircle cy, because nothing renders in a unit test.
        weather.child<Weather7Fragment>().binding.tvMyMultiDayView.draw(object : Canvas(Bitmap.createBitmap(1400, 2000, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text }
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { dots += cy }
        })
        return texts to dots
    }

    /** On winter days (highs above zero, lows below) the dots span the chart's 300 px band, no more. */
    @Test
    fun j9_winterChartKeepsItsDotsInTheChart() {
        // The instant is chosen so that the highs lie above zero and the lows below; the next
        // assertion checks that premise.
        val weather = weatherTab(Instant.parse("2027-01-10T04:00:00Z"))
        val days = forecast("北京").daily!!
        assertTrue(days.maxOf { it.day.temphigh.toInt() } > 0 && days.minOf { it.night.templow.toInt() } < 0)
        val (_, dots) = chart(weather)
        // 14 dots are one high and one low for each of the seven days.
        assertEquals(14, dots.size)
        // The highest and lowest dots must lie 300 px apart, within 1 px.
        assertEquals(300f, dots.max() - dots.min(), 1f)
    }

    /** On a device whose numbers take a decimal comma the chart still draws. */
    @Test
    fun j9_chartDrawsUnderADecimalCommaLocale() {
        val locale = Locale.getDefault()
        // German formatting writes decimals with a comma; the finally block restores the default
        // so later tests do not inherit it.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(14, chart(weatherTab()).second.size)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun j10_sunAndMoonOfThePickedCity() {
        // The city is saved before the tab opens, so it appears as the list's first row.
        save("上海", "31.2304", "121.4737")
        val weather = weatherTab()
        val list = cityList(weather)
        // Clicking a row picks that city and finishes the list.
        list.binding.rvCityList.getChildAt(0).performClick()
        idle()
        assertTrue(list.isFinishing)
        weather.binding.tabLayout.getTabAt(2)!!.view.performClick()
        idle()
        val sun = weather.child<SunFragment>().binding
        val times = listOf(sun.tvSunUpTime, sun.tvSunDownTime, sun.tvMoonUpTime, sun.tvMoonDownTime)
        // "--:--" stays until the sun reply arrives, so the wait lasts until all four times have
        // changed.
        assertTrue(waitFor { times.none { it.text.toString() == "--:--" } })
        val today = LocalDate.now()
        val (rise, set) = Astronomy.sunRiseSet(today, 31.2304, 121.4737)
        val (moonRise, moonSet) = Astronomy.moonRiseSet(today, 31.2304, 121.4737)
        // substring(11, 16) keeps the characters at positions 11 to 15 of each computed time; a
        // missing rise or set is compared as the text "null".
        assertEquals(listOf(rise, set, moonRise, moonSet).map { it?.substring(11, 16) ?: "null" },
            times.map { it.text.toString() })
        assertEquals("上海", weather.binding.tvCity.text.toString())
    }

    @Test
    fun j11_savedCitiesPickEditAndDelete() {
        save("上海", "31.2304", "121.4737")
        save("广州", "23.1291", "113.2644")
        val weather = weatherTab()
        var list = cityList(weather)
        assertEquals(listOf("上海", "广州"), cityNames(list))
        val items = rows(list.binding.rvCityList).map { ItemCitylistBinding.bind(it) }
        assertEquals(listOf(range(forecast("上海")), range(forecast("广州"))), items.map { it.tvTemperatureData.text.toString() })
        // Delete icons stay hidden until edit mode is on.
        assertTrue(items.all { it.ivDelete.visibility == View.GONE })

        // The edit control is found by its text, because the binding exposes only the title
        // container.
        val edit = ArrayList<View>().also { list.binding.cityTitle.findViewsWithText(it, "编辑", View.FIND_VIEWS_WITH_TEXT) }.first() as TextView
        edit.performClick()
        idle()
        assertEquals("取消", edit.text.toString())
        val first = ItemCitylistBinding.bind(list.binding.rvCityList.getChildAt(0))
        assertEquals(View.VISIBLE, first.ivDelete.visibility)
        first.ivDelete.performClick()
        idle()
        // One delete must update both the shown list and the database.
        assertEquals(listOf("广州"), cityNames(list))
        assertEquals(listOf("广州"), savedNames())

        list.binding.rvCityList.getChildAt(0).performClick()
        idle()
        assertTrue(list.isFinishing)
        val f = forecast("广州")
        // Waits for the new city's reply before the city name and range are checked.
        assertTrue(waitFor { weather.binding.tvTemperature.text.toString() == f.temp })
        assertEquals("广州", weather.binding.tvCity.text.toString())
        assertEquals(range(f), weather.binding.tvToDayTemperature.text.toString())

        list = cityList(weather)
        assertEquals(listOf("广州"), cityNames(list))
        // ivChoose marks the city that is currently picked.
        assertEquals(View.VISIBLE, ItemCitylistBinding.bind(list.binding.rvCityList.getChildAt(0)).ivChoose.visibility)
    }

    private fun addCity(list: CityListActivity): AddCityActivity {
        list.binding.llAddCity.performClick()
        return started(AddCityActivity::class.java)
    }

    /**
     * The hot list shows names like "西安市", while the tests at 506 expect the saved name "西安".
     */
    private fun hotCity(add: AddCityActivity, name: String) =
        rows(add.binding.rvHotList).first { ItemHotCityBinding.bind(it).tvHotCityName.text == name }.performClick()

    @Test
    fun j12_addCityByTypedNameAndByHotCity() {
        val list = cityList(weatherTab())
        assertEquals(0, list.binding.rvCityList.adapter!!.itemCount)
        var add = addCity(list)
        // Passing true submits the query, as the keyboard's search key would.
        add.binding.svQuery.setQuery("杭州", true)
        assertTrue(waitFor { add.isFinishing })
        add = addCity(list)
        hotCity(add, "西安市")
        assertTrue(waitFor { add.isFinishing })
        idle()
        assertEquals(listOf("杭州", "西安"), cityNames(list))
        assertEquals(listOf("杭州", "西安"), savedNames())
    }

    @Test
    fun addCityRejectsUnknownAndDuplicateCity() {
        save("杭州", "30.2741", "120.1551")
        val list = cityList(weatherTab())
        val add = addCity(list)
        add.binding.svQuery.setQuery("火星", true)
        // An unknown city only shows a toast and leaves the screen open.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "没有这个城市呢,换一个城市查询吧。" })
        assertFalse(add.isFinishing)
        // Picking an already saved city closes the screen, yet the list and the database keep a
        // single entry.
        hotCity(add, "杭州市")
        assertTrue(waitFor { add.isFinishing })
        idle()
        assertEquals(listOf("杭州"), cityNames(list))
        assertEquals(listOf("杭州"), savedNames())
    }

    /** Collects what a model hands to its view. */
    private class Sink<D> : BaseContract.avView<D> {
        /**
         * Successful results and messages are kept apart, so a test can check that a failure
         * produced no result.
         */
        val results = mutableListOf<D>()
        val messages = mutableListOf<String>()
        override fun getSuccessful(data: D) { results += data }
        override fun getMessage(message: String) { messages += message }
    }

    @Test
    fun weatherModelGivesForecastCachesItAndReportsUnknownCity() {
        val sink = Sink<WeatherBean>()
        // A bare Activity is enough as the presenter's context here.
        val presenter = WeatherPresenter().apply { setData(sink, open(Activity::class.java)) }
        presenter.startGetData("深圳")
        assertTrue(waitFor { sink.results.size == 1 })
        assertEquals(forecast("深圳"), sink.results[0])
        assertEquals(sink.results[0], WeatherModel.mapCityData["深圳"])
        presenter.startGetData("深圳") // a cache hit answers at once, before any reply could be idled in
        // The count rises to 2 without any waitFor, which shows that the cached answer came back
        // synchronously.
        assertEquals(2, sink.results.size)
        presenter.startGetData("火星")
        assertTrue(waitFor { sink.messages.isNotEmpty() })
        assertEquals(listOf("没有找到“火星”的天气信息"), sink.messages)
        // A failed lookup leaves nothing in the cache.
        assertFalse(WeatherModel.mapCityData.containsKey("火星"))
    }
}
