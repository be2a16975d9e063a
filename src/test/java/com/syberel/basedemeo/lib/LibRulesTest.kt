package com.syberel.basedemeo.lib

import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import com.syberel.basedemeo.start.StartSteps
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** Rules of the library cn.torretia.newmymvpkotlin that the screens rest on. */
@RunWith(RobolectricTestRunner::class)
class LibRulesTest {
    class Desk : EventBusInterface {
        val got = mutableListOf<Any>()
        override fun eventData(data: EventBusData) { got += data.data }
    }

    /** An event reaches the registered receivers of the class it names: at once, or cached until setReceptionDesk. */
    @Test
    fun eventBusDeliversByReceiverClassName() {
        val a = Desk(); val b = Desk()
        val other = object : EventBusInterface { override fun eventData(data: EventBusData) = fail() }
        listOf(a, b, other).forEach { EventBus.registerClass(it) }
        val to = Desk::class.java.name
        EventBus.postData(EventBusData("now", to, promptly = true))
        assertEquals(listOf("now"), a.got)
        assertEquals(listOf("now"), b.got)

        EventBus.postData(EventBusData("later", to))
        assertEquals(listOf("now"), a.got)
        EventBus.setReceptionDesk(a)
        assertEquals(listOf("now", "later"), a.got)

        EventBus.postData(EventBusData("dropped", to))
        EventBus.unregisterClass(a)
        EventBus.setReceptionDesk(b)
        EventBus.postData(EventBusData("after", to, promptly = true))
        assertEquals(listOf("now", "later"), a.got)
        assertEquals(listOf("now", "later", "dropped", "after"), b.got)
        listOf(b, other).forEach { EventBus.unregisterClass(it) }
    }

    /** The first start makes a device id once and stores it; later starts keep it and read the stored user data back. */
    @Test
    fun firstStartMakesDeviceIdAndLaterStartsReadStoredData() {
        StartSteps.newProcess()
        val id = AppDisposition.userData.my_device_id
        UUID.fromString(id)
        assertTrue(AppDisposition.mySharedPreferences.getDataString("userdata").contains(id))
        AppDisposition.userData.userid = "42"
        AppDisposition.userData.agreement = true
        AppDisposition.saveUserData()

        StartSteps.newProcess()
        assertEquals(id, AppDisposition.userData.my_device_id)
        assertEquals("42", AppDisposition.userData.userid)
        assertTrue(AppDisposition.userData.isAgreement)
    }
}
