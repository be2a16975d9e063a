/*
 * Tests collecting a place. A search suggestion opens the map screen, whose collect icon switches
 * between the plain and the collected image. The place then appears in the 地点 tab of 我的收藏, where
 * it can be opened and uncollected. Icons are compared by the resource their drawable was made
 * from.
 */
package com.syberel.basedemeo.bus

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.syberel.basedemeo.R
import com.syberel.basedemeo.TestSupport
import com.syberel.basedemeo.TestSupport.view
import com.syberel.basedemeo.bus.PlaceSteps.busTab
import com.syberel.basedemeo.bus.PlaceSteps.open
import com.syberel.basedemeo.bus.PlaceSteps.rowTexts
import com.syberel.basedemeo.bus.PlaceSteps.search
import com.syberel.basedemeo.bus.PlaceSteps.settle
import com.syberel.basedemeo.bus.PlaceSteps.tap
import com.syberel.basedemeo.bus.PlaceSteps.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J17, places: collect a place on the map, find it in 我的收藏's 地点 tab, open it there, uncollect it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp", shadows = [TestSupport.DeviceGeocoder::class])
class PlaceCollectTest {
    /**
     * Resource id of the collect icon's drawable, used to tell collected from not collected.
     */
    private fun Activity.icon() = shadowOf(view<ImageView>(R.id.ivCollection).drawable).createdFromResId

    /**
     * Opens 我的收藏 from the bus tab and selects its second tab; the list is taken from the fragment
     * tagged f1.
     */
    private fun placesTab(tab: androidx.fragment.app.Fragment): RecyclerView {
        val collection = tab.open(R.id.tvRouteCollection) as FragmentActivity
        collection.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        // Settling lets the tab switch and page creation finish before the fragment is looked up.
        settle()
        return collection.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById(R.id.rvCollectionList)
    }

    @Test
    fun aCollectedPlaceShowsInMyCollectionsUntilUncollected() {
        val tab = busTab()
        val map = search(tab, "故宫").tapRow(R.id.rvLocation, "故宫博物院(北京市东城区)")!!
        assertEquals(R.mipmap.icon_collection, map.icon())
        map.tap(R.id.ivCollection)
        assertEquals(R.mipmap.icon_collection_status, map.icon())

        val places = placesTab(tab)
        // The collected place is the only row, with its name and district.
        assertEquals(listOf(listOf("故宫博物院", "北京市东城区")), rowTexts(places))
        val again = PlaceSteps.tapRow(places, "故宫博物院")!!
        assertEquals("故宫博物院", again.view<TextView>(R.id.tvName).text)
        // Opened from the collection, the map already shows the place as collected.
        assertEquals(R.mipmap.icon_collection_status, again.icon())
        again.tap(R.id.ivCollection)
        assertEquals(R.mipmap.icon_collection, again.icon())
        // After uncollecting, a newly opened 地点 tab is empty.
        assertEquals(emptyList<List<String>>(), rowTexts(placesTab(tab)))
    }
}
