package com.syberel.basedemeo.lib

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.api.advertapi.AdvRequsetCallBack
import cn.torretia.newmymvpkotlin.api.advertapi.AdvertRetrofitManager
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertAppSet
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.CheckFreeSpace
import cn.torretia.newmymvpkotlin.tool.bitmapComp
import cn.torretia.newmymvpkotlin.user.UserData
import com.syberel.basedemeo.api.liyaoapi.aes.FH_CipherUtilWithPHP
import com.syberel.basedemeo.start.StartSteps
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID

/** Rules of the library cn.torretia.newmymvpkotlin that the screens rest on. */
@RunWith(RobolectricTestRunner::class)
class LibRulesTest {
    /**
     * Records each payload in arrival order.
     */
    class Desk : EventBusInterface {
        val got = mutableListOf<Any>()
        override fun eventData(data: EventBusData) { got += data.data }
    }

    /** An event reaches the registered receivers of the class it names: at once, or cached until setReceptionDesk. */
    @Test
    fun eventBusDeliversByReceiverClassName() {
        val a = Desk(); val b = Desk()
        // Registered, but of another class; an event named for Desk must never reach it.
        val other = object : EventBusInterface { override fun eventData(data: EventBusData) = fail() }
        listOf(a, b, other).forEach { EventBus.registerClass(it) }
        val to = Desk::class.java.name
        // promptly = true delivers at once to every registered Desk.
        EventBus.postData(EventBusData("now", to, promptly = true))
        assertEquals(listOf("now"), a.got)
        assertEquals(listOf("now"), b.got)

        // Without promptly the event is held; setReceptionDesk then hands the held events to the
        // receiver it is given.
        EventBus.postData(EventBusData("later", to))
        assertEquals(listOf("now"), a.got)
        EventBus.setReceptionDesk(a)
        assertEquals(listOf("now", "later"), a.got)

        EventBus.postData(EventBusData("dropped", to))
        EventBus.unregisterClass(a)
        EventBus.setReceptionDesk(b)
        // b, set as desk later, still gets "later" and "dropped", so the first desk does not use
        // up a held event. a was unregistered first, so it gets nothing more, not even the prompt
        // "after".
        EventBus.postData(EventBusData("after", to, promptly = true))
        assertEquals(listOf("now", "later"), a.got)
        assertEquals(listOf("now", "later", "dropped", "after"), b.got)
        // The bus is static; unregistering keeps these receivers out of later tests.
        listOf(b, other).forEach { EventBus.unregisterClass(it) }
    }

    /** The first start makes a device id once and stores it; later starts keep it and read the stored user data back. */
    @Test
    fun firstStartMakesDeviceIdAndLaterStartsReadStoredData() {
        StartSteps.newProcess()
        val id = AppDisposition.userData.my_device_id
        // Throws if the id is not a UUID; that is the check.
        UUID.fromString(id)
        assertTrue(AppDisposition.mySharedPreferences.getDataString("userdata").contains(id))
        AppDisposition.userData.userid = "42"
        AppDisposition.userData.agreement = true
        // Saved before the second start, which must read the values back from preferences.
        AppDisposition.saveUserData()

        StartSteps.newProcess()
        assertEquals(id, AppDisposition.userData.my_device_id)
        assertEquals("42", AppDisposition.userData.userid)
        assertTrue(AppDisposition.userData.isAgreement)
    }

    /** A failed ad request whose error has no text still reaches the message callback. */
    @Test
    fun adRequestFailureWithoutTextReachesMessageCall() {
        var got: String? = null
        val call = AdvertRetrofitManager.getApiRequest().getSpAdData(HashMap())
        // `IOException()` has no message, yet the message callback still receives the fixed text;
        // the success callback must not run.
        AdvRequsetCallBack<List<AdvertData>>().setCall({ fail() }, { got = it }).onFailure(call, IOException())
        assertEquals("网络连接或者数据解析失败", got)
    }

    /** The memory figures read back as numbers where the locale writes a decimal comma. */
    @Test
    fun haveMemoryUnderCommaLocale() {
        val am = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Worked: 8,000,000,000 and 3,500,000,000 bytes give 8.0 and 3.5, and 8.0 - 3.5 = 4.5.
        // Under GERMANY a formatted figure would be written "8,0".
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 8_000_000_000; availMem = 3_500_000_000 })
        val before = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(listOf(8.0, 3.5, 4.5), CheckFreeSpace().getHaveMemory())
        } finally {
            // The default locale is global, so it is restored even when the assertion fails.
            Locale.setDefault(before)
        }
    }

    private fun title(vararg attrs: Pair<Int, String>) = MyTitleLinearLayout(RuntimeEnvironment.getApplication(),
        Robolectric.buildAttributeSet().apply { attrs.forEach { addAttribute(it.first, it.second) } }.build())

    /** On a 2x screen a title of 24sp is 48 px, and the default 20sp is 40 px. */
    @Test
    @Config(qualifiers = "xhdpi")
    fun titleSizeInSpScalesOnce() {
        // xhdpi is density 2: 24sp x 2 = 48 px. Scaling twice would give 96.
        assertEquals(48f, title(R.attr.titleSize to "24sp").titleView.textSize, 0.01f)
        assertEquals(40f, title().titleView.textSize, 0.01f)
    }

    /** textImageLocationId 2 puts the title's icon on the right. */
    @Test
    fun titleIconGoesWhereLocationSays() {
        // compoundDrawables are ordered left, top, right, bottom, so index 2 is the right side.
        val d = title(R.attr.textImageId to "@mipmap/icon_collection", R.attr.textImageLocationId to "2").titleView.compoundDrawables
        assertNull(d[0])
        assertNotNull(d[2])
    }

    /** A signed-in user's name and avatar with &, #, = and spaces come back whole from the chat link. */
    @Test
    fun contactUrlKeepsUserValuesWhole() {
        // AppDisposition's fields are static, so both values are put back in finally.
        AppDisposition.dataAdvertAppSet = AdvertAppSet(custom_url = "https://chat.example/kf")
        AppDisposition.userData = UserData().apply { login = true; userName = "A&B=1 #2"; avatar = "https://img.example/a b.png?x=1&y=2" }
        try {
            val url = Uri.parse(AppDisposition.getContactUrl())
            // getQueryParameter decodes the value; an unencoded & or # in it would cut the value
            // short or end the query.
            assertEquals("A&B=1 #2", url.getQueryParameter("nickname"))
            assertEquals("https://img.example/a b.png?x=1&y=2", url.getQueryParameter("avatar"))
            assertEquals("1", url.getQueryParameter("android_req_permission"))
        } finally {
            AppDisposition.dataAdvertAppSet = null
            AppDisposition.userData = UserData()
        }
    }

    /** A 400x300 picture comes back scaled down to the 100 px box (sample size 4). */
    @Test
    fun bitmapCompScalesLargeImageDown() {
        val file = File.createTempFile("big", ".png")
        file.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val small = bitmapComp(file.path, 1)
        // Worked: 400x300 with sample size 4 gives 100x75.
        assertEquals(100 to 75, small.width to small.height)
    }

    /** The sign-in API's reply cipher answers null for a reply that is not its envelope (an error page, say). */
    @Test
    fun replyCipherRefusesAPlainTextReply() {
        // The input is not the cipher's envelope, so null is expected rather than an exception.
        assertNull(FH_CipherUtilWithPHP(ByteArray(32)).decrypt("<html>502 Bad Gateway</html>"))
    }
}
