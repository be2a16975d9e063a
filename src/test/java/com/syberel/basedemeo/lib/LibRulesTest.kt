package com.syberel.basedemeo.lib

import android.app.Activity
import cn.torretia.newmymvpkotlin.contract.BaseContract
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import com.google.gson.JsonParser
import com.syberel.basedemeo.TestSupport
import com.syberel.basedemeo.presente.OpinionPresenter
import com.syberel.basedemeo.start.StartSteps
import com.syberel.stubserver.PublicBackendServer
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.UUID

/** Rules of the library cn.torretia.newmymvpkotlin that the screens rest on. */
@RunWith(RobolectricTestRunner::class)
class LibRulesTest {
    @get:Rule
    val tmp = TemporaryFolder()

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

    /** startGetData(a, b, c) reaches the model as "0", "1", "2" (feedback: text, contact); replies go back to the view. */
    @Test
    fun presenterPassesArgumentsByPositionAndAnswersTheView() {
        TestSupport.startBackend()
        PublicBackendServer.dataDir = tmp.root
        val replies = mutableListOf<String>()
        val view = object : BaseContract.avView<String> {
            override fun getSuccessful(data: String) { replies += "ok: $data" }
            override fun getMessage(message: String) { replies += "message: $message" }
        }
        val presenter = OpinionPresenter()
        presenter.setData(view, Robolectric.buildActivity(Activity::class.java).setup().get())
        presenter.startGetData("站牌信息要更新", "13900000000", false)
        assertTrue(TestSupport.waitFor { replies.size == 1 })
        assertEquals("ok: 提交成功！感谢您的反馈，祝您生活愉快！", replies[0])
        val kept = JsonParser.parseString(File(tmp.root, "opinions.jsonl").readLines().single()).asJsonObject
        assertEquals("站牌信息要更新" to "13900000000", kept["message"].asString to kept["contact"].asString)

        presenter.startGetData(" ", "13900000000", false)
        assertTrue(TestSupport.waitFor { replies.size == 2 })
        assertEquals("message: 反馈内容不能为空", replies[1])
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
