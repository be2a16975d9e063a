package com.syberel.basedemeo.start

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import com.syberel.basedemeo.R
import com.syberel.basedemeo.TestSupport
import com.syberel.basedemeo.activity.MainActivity
import com.syberel.basedemeo.activity.WebViewActivity
import com.syberel.basedemeo.databinding.ItemMainTabBinding
import com.syberel.basedemeo.start.StartSteps.agreementDialog
import com.syberel.basedemeo.start.StartSteps.app
import com.syberel.basedemeo.start.StartSteps.launchApp
import com.syberel.basedemeo.start.StartSteps.nextPage
import com.syberel.basedemeo.start.StartSteps.tap
import com.syberel.basedemeo.start.StartSteps.tapLink
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun newProcess() {
        TestSupport.startBackend()
        StartSteps.newProcess()
    }

    /**
     * Peek, not next: the intent stays queued for later reads. Gives up after 15 000 ms.
     */
    private fun mainStarted() = TestSupport.waitFor(15000) { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }

    /**
     * The !! fail the test if tab i or its custom view is missing.
     */
    private fun tab(main: MainActivity, i: Int) = ItemMainTabBinding.bind(main.binding.tabLayout.getTabAt(i)!!.customView!!).itemHomeText

    /** Issue 4: the launcher intent shows the agreement dialog; 同意 leads (past the open-ad stand-in) to the five tabs. */
    @Test
    fun firstStartAgreeOpensMainScreen() {
        val splash = launchApp()
        tap(agreementDialog()!!.binding.tvYes)
        assertTrue(mainStarted())
        val main = TestSupport.startedActivity() as MainActivity
        assertTrue(splash.isFinishing)
        assertEquals(listOf("地图", "天气", "公交", "指南针", "个人中心"), (0 until 5).map { tab(main, it).text.toString() })
    }

    /** Issue 4 / J3: once agreed, the next start goes to the main screen without the dialog. */
    @Test
    fun laterStartSkipsTheDialog() {
        launchApp()
        tap(agreementDialog()!!.binding.tvYes)
        assertTrue(mainStarted())
        // With the queue empty, mainStarted below can only pass on the second launch's request.
        shadowOf(app).clearNextStartedActivities()
        // userData is replaced here, so the dialog not showing means the agreement was kept beyond
        // the old in-memory object.
        StartSteps.newProcess()
        launchApp()
        assertNull(agreementDialog())
        assertTrue(mainStarted())
    }

    /** J1: the links open their pages; 不同意 shows the second panel, 查看 goes back, 退出 closes the app. */
    @Test
    fun agreementDialogLinksPanelsAndExit() {
        val splash = launchApp()
        val d = agreementDialog()!!.binding
        val pages = mapOf("用户协议" to R.string.UserUrl, "隐私政策" to R.string.PrivateUrl,
            "个人信息清单" to R.string.userManifestUrl, "第三方共享个人信息清单" to R.string.userManifestShareUrl)
        for ((title, url) in pages) {
            tapLink(d.tvAgreementContent, "《$title》")
            // nextPage takes each request off the queue, so every link is checked against its own
            // page.
            assertEquals(Triple(WebViewActivity::class.java.name, app.getString(url), title), nextPage())
        }
        val sdks = mapOf("https://www.umeng.com/policy" to "友盟SDK隐私政策", "https://www.pangle.cn/privacy" to "穿山甲SDK隐私政策",
            "www.mob.com/about/policy" to "MobTech隐私政策", "https://render.alipay.com/p/c/k2cx0tg8" to "支付宝隐私政策",
            "https://privacy.qq.com/" to "QQ隐私政策", "https://developer.amap.com/pages/privacy/" to "高德隐私政策",
            "https://weixin.qq.com/cgibin/readtemplate?lang=zh_CN&t=weixin_agreement&s=privacy" to "微信隐私政策")
        for ((url, title) in sdks) {
            // Matched on the span's text exactly, so the entry without a scheme must be written as
            // shown.
            tapLink(d.tvAgreementContent, url)
            assertEquals(Triple(WebViewActivity::class.java.name, url, title), nextPage())
        }
        tap(d.tvNo)
        assertEquals(View.GONE to View.VISIBLE, d.llOne.visibility to d.llTwo.visibility)
        tap(d.tvExit)
        assertTrue(splash.isFinishing)
        assertNull(agreementDialog())

        // A relaunch in the same process shows the dialog again, since nothing was agreed.
        launchApp()
        val d2 = agreementDialog()!!.binding
        tap(d2.tvNo)
        tap(d2.tvSee)
        assertEquals(View.VISIBLE to View.GONE, d2.llOne.visibility to d2.llTwo.visibility)
    }

    /** J2: a policy page shows its title and loads its URL; back goes back in the page history, then closes. */
    @Test
    fun webPageTitleLoadAndBack() {
        launchApp()
        tapLink(agreementDialog()!!.binding.tvAgreementContent, "《隐私政策》")
        val web = TestSupport.startedActivity() as WebViewActivity
        val url = app.getString(R.string.PrivateUrl)
        val page = shadowOf(web.binding.wvAgreement)
        assertEquals("隐私政策", web.binding.tvTitle.text.toString())
        assertEquals(url, page.lastLoadedUrl)
        // Two entries make going back possible, so the back arrow must step back, not close the
        // page.
        page.pushEntryToHistory(url)    // the reader follows a link inside the page
        page.pushEntryToHistory("https://example.com/basedemeo/more.html")
        tap(web.binding.ivBreak)
        assertEquals(1, page.goBackInvocations)
        assertFalse(web.isFinishing)
        // Only one entry is left after one step back, so Back now closes the page.
        web.onBackPressed()
        assertTrue(web.isFinishing)
    }

    /** The page's file chooser gets the picked file once; a later result does not call the spent callback again. */
    @Test
    fun webPageFileChooserIsAnsweredOnce() {
        launchApp()
        tapLink(agreementDialog()!!.binding.tvAgreementContent, "《隐私政策》")
        val web = TestSupport.startedActivity() as WebViewActivity
        val answers = mutableListOf<List<Uri>?>()
        WebViewActivity.mUploadCallbackAboveL = ValueCallback { answers += it?.toList() }  // as the page's chooser parks it
        fun result(code: Int, data: Intent?) = ReflectionHelpers.callInstanceMethod<Unit>(web, "onActivityResult",
            from(Int::class.java, code), from(Int::class.java, Activity.RESULT_OK), from(Intent::class.java, data))
        val picked = Uri.parse("content://media/external/images/media/7")
        // Request code 1 answers the parked callback; the code 2 result and the repeated code 1
        // must not reach it again.
        result(1, Intent().setData(picked))
        result(2, null)
        result(1, Intent().setData(picked))
        // Exactly one answer, holding only the picked file.
        assertEquals(listOf(listOf(picked)), answers)
    }

    /** J4: the tabs switch by tapping (the tapped one is styled as selected); Back leaves through the exit stand-in. */
    @Test
    fun tabsSwitchByTappingAndBackLeaves() {
        // MainActivity is built directly, past the dialog, so the agreement is set in memory
        // first.
        AppDisposition.userData.agreement = true
        val main = TestSupport.launch(MainActivity::class.java)
        // Ends on 0, so the first tab is also reached by a tap from another tab.
        for (i in listOf(1, 2, 3, 4, 0)) {
            tap(main.binding.tabLayout.getTabAt(i)!!.view)
            assertEquals(i, main.binding.viewPager.currentItem)
            assertEquals(Color.parseColor("#333333"), tab(main, i).currentTextColor)
        }
        // Goes through the dispatcher, as a system Back would.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
