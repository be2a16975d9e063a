/*
 * Tests the bus tab's search box. Typing lists suggestions, and picking one opens the map at that
 * place and records it in the history. The history is still there on the next search screen. 清空
 * empties it and shows the no-data text. Each step is checked on screen after PlaceSteps settles
 * the main looper.
 */
package com.syberel.basedemeo.bus

import android.view.View
import android.widget.TextView
import com.amap.api.maps.MapView
import com.syberel.basedemeo.R
import com.syberel.basedemeo.TestSupport
import com.syberel.basedemeo.TestSupport.view
import com.syberel.basedemeo.bus.PlaceSteps.busTab
import com.syberel.basedemeo.bus.PlaceSteps.open
import com.syberel.basedemeo.bus.PlaceSteps.rowTexts
import com.syberel.basedemeo.bus.PlaceSteps.search
import com.syberel.basedemeo.bus.PlaceSteps.tap
import com.syberel.basedemeo.bus.PlaceSteps.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J18: the bus tab's search box: suggestions, the place on the map, the search history and 清空. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp", shadows = [TestSupport.DeviceGeocoder::class])
class PlaceSearchTest {
    @Test
    fun aSuggestionOpensOnTheMapAndStaysInTheHistoryUntilCleared() {
        val tab = busTab()
        val search = search(tab, "雍和")
        // the place, then the bus station of the same name
        assertEquals(listOf(listOf("雍和宫(北京市东城区)"), listOf("雍和宫(北京市东城区)")), search.rowTexts(R.id.rvLocation))
        val map = search.tapRow(R.id.rvLocation, "雍和宫(北京市东城区)")!!
        assertEquals("雍和宫", map.view<TextView>(R.id.tvName).text)
        assertEquals("北京市东城区", map.view<TextView>(R.id.tvSuName).text)
        // The map's camera is centred on the picked place.
        assertEquals("39.9478,116.4173", map.view<MapView>(R.id.mapNew).map.cameraCenter.let { "${it.latitude},${it.longitude}" })

        assertEquals(listOf(listOf("雍和宫", "北京市东城区")), search.rowTexts(R.id.rvHistoryList))
        // With a history entry, the no-data text is hidden.
        assertEquals(View.GONE, search.view<View>(R.id.tvNoData).visibility)
        // A history row opens the same place again.
        assertEquals("雍和宫", search.tapRow(R.id.rvHistoryList, "雍和宫")!!.view<TextView>(R.id.tvName).text)

        // kept: the next search screen lists it, until 清空
        val again = tab.open(R.id.llSearch)
        assertEquals(listOf(listOf("雍和宫", "北京市东城区")), again.rowTexts(R.id.rvHistoryList))
        again.tap(R.id.tvClearAll)
        // 清空 empties the list here and in storage, as the new screen opened below shows.
        assertEquals(emptyList<List<String>>(), again.rowTexts(R.id.rvHistoryList))
        assertEquals(View.VISIBLE, again.view<View>(R.id.tvNoData).visibility)
        assertEquals(emptyList<List<String>>(), tab.open(R.id.llSearch).rowTexts(R.id.rvHistoryList))
    }
}
