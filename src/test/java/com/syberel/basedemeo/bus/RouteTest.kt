package com.syberel.basedemeo.bus

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusStep
import com.amap.api.services.route.RouteBusWalkItem
import com.syberel.basedemeo.R
import com.syberel.basedemeo.TestSupport
import com.syberel.basedemeo.TestSupport.view
import com.syberel.basedemeo.bus.PlaceSteps.busTab
import com.syberel.basedemeo.bus.PlaceSteps.rowTexts
import com.syberel.basedemeo.bus.PlaceSteps.search
import com.syberel.basedemeo.bus.PlaceSteps.settle
import com.syberel.basedemeo.bus.PlaceSteps.tap
import com.syberel.basedemeo.bus.PlaceSteps.tapRow
import com.syberel.basedemeo.bus.PlaceSteps.texts
import com.syberel.basedemeo.tool.BusPathTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J20: bus routes from my position to a place on the map: four rankings, swap, one route in detail; too close: none. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp", shadows = [TestSupport.DeviceGeocoder::class])
class RouteTest {
    /** Device at the given point: bus tab, search [text], the place [row] on the map, 去这里. */
    private fun routesTo(lat: Double, lng: Double, text: String = "雍和", row: String = "雍和宫(北京市东城区)"): Activity {
        // Each step returns the next screen, or null when the row or view is not there; `!!` makes
        // a missing step fail here instead of at a later assertion.
        val show = search(busTab(lat, lng), text).tapRow(R.id.rvLocation, row)!!.tap(R.id.tvGoTo)!!
        // Waits until all four ranking tabs exist, so callers read the pages only once they are
        // built.
        TestSupport.waitFor { show.view<TabLayout>(R.id.tabLayout).tabCount == 4 }
        return show
    }

    /** Taps tab [i]; returns the page it shows. */
    private fun Activity.page(i: Int) = run {
        // The tab is clicked rather than the pager scrolled, so the tab's own listener has to move
        // the pager.
        view<TabLayout>(R.id.tabLayout).getTabAt(i)!!.view.performClick()
        settle()
        // Checked before the lookup below: ViewPager2's fragment adapter tags a page "f" plus its
        // position, so this makes sure `f$i` is the page now shown.
        assertEquals(i, view<ViewPager2>(R.id.viewPager2).currentItem)
        (this as FragmentActivity).supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
    }

    private fun Activity.routes(i: Int) = rowTexts(page(i).findViewById(R.id.rvBusPathsList))

    @Test
    fun routesInFourRankingsSwapAndOneInDetail() {
        val show = routesTo(39.9075, 116.395)
        val tabs = show.view<TabLayout>(R.id.tabLayout)
        // Each tab carries a custom view holding exactly one text; `single()` fails if there is
        // more or none.
        assertEquals(listOf("路线", "时间短", "步行少", "换乘少"), (0 until 4).map { texts(tabs.getTabAt(it)!!.customView!!).single() })
        assertEquals(listOf("1路", "2路", "天安门西上车  步行435米", "约30分钟  6.7公里"), show.routes(0)[0])
        val all = listOf("约30分钟  6.7公里", "约40分钟  7.0公里", "约45分钟  4.6公里", "约45分钟  8.9公里", "约66分钟  5.0公里")
        // time and distance of each route: all, not above the average time, walking not above the average, fewest lines
        assertEquals(listOf(all, all.take(4), listOf(all[0], all[1], all[3]), listOf(all[2])), (0 until 4).map { i -> show.routes(i).map { it.last() } })

        // The list sits inside the pager page, not the activity, so the form of tapRow that takes
        // the list view is used.
        val detail = PlaceSteps.tapRow(show.page(0).findViewById(R.id.rvBusPathsList), "1路")!!
        assertEquals("预计30分钟  6.7公里", detail.view<TextView>(R.id.tvAllTime).text)
        val rides = listOf("1路(公主坟--国贸)", "乘坐3站 (7分钟)", "步行299米", "2路", "2路(崇文门--雍和宫)", "乘坐3站 (17分钟)")
        // Only the last six rows are compared; the rows above them are not checked here.
        assertEquals(rides, texts(detail.view(R.id.llAddViewBus)).takeLast(6))
        detail.tap(R.id.tvNumTime)
        // Checked as a subset, so neither the order of the stops nor any other rows affect the
        // result.
        assertTrue(texts(detail.view(R.id.llAddViewBus)).containsAll(listOf("天安门西", "天安门东", "王府井", "东单路口西")))

        // After the swap the search runs in the other direction: the lines come in reverse,
        // boarding is at 雍和宫, and time and distance stay the same.
        show.tap(R.id.ivHandoffRoute)
        assertEquals("雍和宫", show.view<TextView>(R.id.tvStartLocation).text)
        assertEquals("我的位置", show.view<TextView>(R.id.tvEndLocation).text)
        assertEquals(listOf("2路", "1路", "雍和宫上车  步行435米", "约30分钟  6.7公里"), show.routes(0)[0])
    }

    /** Routes that all ride one line are all kept as fewest changes; a route with no ride (walk only) is drawn too. */
    @Test
    fun equalLineCountsAndAWalkOnlyRoute() {
        // Both routes here ride a single line each, so the fewest-lines ranking keeps both and tab
        // 3 equals tab 0.
        val show = routesTo(39.9252, 116.3742, "动物园", "北京动物园(北京市西城区)")
        assertEquals(2, show.routes(0).size)
        assertEquals(show.routes(0), show.routes(3))

        // One walking step with no bus lines; the draw callback must still be reached for such a
        // path.
        val walkOnly = BusPath(listOf(BusStep(RouteBusWalkItem(800, 667), emptyList())), 667, 0f, 800)
        var drawn = false
        BusPathTool().busPathAddView(show, walkOnly, addView = LinearLayout(show)) { _, _, _ -> drawn = true }
        assertTrue(drawn)
    }

    @Test
    fun tooCloseForABusSaysToWalk() {
        val show = routesTo(39.9475, 116.4170)
        // Every page, not only the first, holds just the walk hint and no route.
        assertEquals(List(4) { listOf("距离您当前位置很近，去步行吧！") }, (0 until 4).map { texts(show.page(it)) })
    }
}
