/*
 * Tests frequent places from a fresh install. The search screen starts with 家, 公司 and an add row.
 * Setting 家 and adding a new row both work by typing a place and picking a suggestion. The rows
 * are checked on the see-all screen and on the search screen beneath it, then on a new search
 * screen to show they were stored.
 */
package com.syberel.basedemeo.bus

import android.widget.TextView
import com.syberel.basedemeo.R
import com.syberel.basedemeo.TestSupport
import com.syberel.basedemeo.TestSupport.view
import com.syberel.basedemeo.bus.PlaceSteps.busTab
import com.syberel.basedemeo.bus.PlaceSteps.open
import com.syberel.basedemeo.bus.PlaceSteps.rowTexts
import com.syberel.basedemeo.bus.PlaceSteps.tap
import com.syberel.basedemeo.bus.PlaceSteps.tapRow
import com.syberel.basedemeo.bus.PlaceSteps.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J19: frequent places: 家 set from a typed place, a new row through 添加, both kept, a set row opens on the map. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp", shadows = [TestSupport.DeviceGeocoder::class])
class FrequentPlaceTest {
    @Test
    fun homeAndANewRowAreSetFromTypedPlacesAndKept() {
        val tab = busTab()
        val search = tab.open(R.id.llSearch)
        // Unset rows show 添加 as their second text; the last row only adds.
        assertEquals(listOf(listOf("家", "添加"), listOf("公司", "添加"), listOf("添加")), search.rowTexts(R.id.rvFrequentlyList))
        val all = search.tap(R.id.tvSeeAll)!!

        val add = all.tapRow(R.id.rvFrequentlyList, "家")!!
        add.type(R.id.edInputLocationName, "国贸", R.id.rvAddressList)
        // Typing 国贸 lists two suggestions, each with its city.
        assertEquals(listOf(listOf("国贸商城", "北京市"), listOf("国贸", "北京市")), add.rowTexts(R.id.rvAddressList))
        add.tapRow(R.id.rvAddressList, "国贸商城")
        // Picking a suggestion finishes the add screen.
        assertTrue(add.isFinishing)

        val add2 = all.tapRow(R.id.rvFrequentlyList, "添加")!!
        add2.type(R.id.edInputLocationName, "天坛", R.id.rvAddressList)
        add2.tapRow(R.id.rvAddressList, "天坛公园")
        // The new place goes before the add row, and 家 now shows its place.
        val rows = listOf(listOf("家", "国贸商城"), listOf("公司", "添加"), listOf("天坛公园", "北京市"), listOf("添加"))
        assertEquals(rows, all.rowTexts(R.id.rvFrequentlyList))
        assertEquals(rows, search.rowTexts(R.id.rvFrequentlyList))

        // kept in the database: a new search screen lists them, and 家 opens its place on the map
        val next = tab.open(R.id.llSearch)
        assertEquals(rows, next.rowTexts(R.id.rvFrequentlyList))
        // Tapping the set 家 row opens its place on the map.
        assertEquals("国贸商城", next.tapRow(R.id.rvFrequentlyList, "家")!!.view<TextView>(R.id.tvName).text)
    }
}
