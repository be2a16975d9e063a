package com.syberel.basedemeo.start

import android.os.Looper
import cn.torretia.newmymvpkotlin.dialog.WithdrawDialog
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import com.google.gson.JsonParser
import com.syberel.basedemeo.R
import cn.torretia.newmymvpkotlin.R as LibR
import com.syberel.basedemeo.TestSupport
import com.syberel.basedemeo.activity.*
import com.syberel.basedemeo.databinding.ItemUserBinding
import com.syberel.basedemeo.fragment.MyFragment
import com.syberel.basedemeo.start.StartSteps.agreementDialog
import com.syberel.basedemeo.start.StartSteps.app
import com.syberel.basedemeo.start.StartSteps.nextPage
import com.syberel.basedemeo.start.StartSteps.tap
import com.syberel.stubserver.PublicBackendServer
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The 个人中心 tab: feedback, about, update check, policy pages, withdrawing consent. */
@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var main: MainActivity

    /** A start after the user agreed, on the 个人中心 tab. */
    @Before
    fun openMyTab() {
        // Consent is stored before launch, so the start shows no agreement dialog.
        TestSupport.startBackend()
        StartSteps.newProcess()
        AppDisposition.userData.agreement = true
        AppDisposition.saveUserData()
        main = TestSupport.launch(MainActivity::class.java)
        // Tab 4 is the 个人中心 tab.
        tap(main.binding.tabLayout.getTabAt(4)!!.view)
    }

    /** Scrolls the list to the row [name] and taps it. */
    private fun row(name: String) {
        val rv = main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single().binding.rvUserList
        for (p in 0 until rv.adapter!!.itemCount) {
            // RecyclerView binds only the rows on screen; scrolling and then idling 100 ms lets
            // row p get a holder, and a row still without one is skipped.
            rv.scrollToPosition(p)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val v = rv.findViewHolderForAdapterPosition(p)?.itemView ?: continue
            if (ItemUserBinding.bind(v).tvItemText.text == name) return tap(v)
        }
        fail("no row $name")
    }

    /**
     * Reads the stored JSON rather than the in-memory user data, so the checks below prove the
     * change was saved.
     */
    private fun storedConsent() = JsonParser.parseString(AppDisposition.mySharedPreferences.getDataString("userdata"))
        .asJsonObject["agreement"].asBoolean

    /** J24: both fields are needed; the server keeps the text and the app says so; the same text again is refused. */
    @Test
    fun feedbackNeedsBothFieldsIsKeptAndNotRepeated() {
        // A fresh folder, so opinions.jsonl holds only this test's entries; `single()` below shows
        // the repeated text was not stored.
        PublicBackendServer.dataDir = tmp.root
        row("意见反馈")
        val op = TestSupport.startedActivity() as OpinionActivity
        op.binding.tvOpinionContent.setText("希望增加夜班公交")
        tap(op.binding.tvPostOk)
        assertEquals("请输入完整信息！", ShadowToast.getTextOfLatestToast())
        op.binding.tvOpinionPhone.setText("13800000000")
        tap(op.binding.tvPostOk)
        // The server answers asynchronously, so the toast is waited for.
        assertTrue(TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "提交成功！感谢您的反馈，祝您生活愉快！" })
        tap(op.binding.tvPostOk)
        assertEquals("请输入不同的建议哦！", ShadowToast.getTextOfLatestToast())
        assertTrue(File(tmp.root, "opinions.jsonl").readLines().single().contains("希望增加夜班公交"))
    }

    /** J25: 检查更新 says it is the newest; 关于我们 shows logo and version, and its two links open their pages. */
    @Test
    fun updateCheckAndAbout() {
        row("检查更新")
        assertEquals("已经是最新版本啦", ShadowToast.getTextOfLatestToast())
        row("关于我们")
        val about = TestSupport.startedActivity() as AboutActivity
        assertEquals("版本号:2.7.3", about.binding.tvServerCode.text.toString())
        assertTrue(TestSupport.waitFor { about.binding.ivLogo.drawable != null })
        for ((link, url) in listOf(about.binding.tvUserUrl to R.string.UserUrl, about.binding.tvPrivateUrl to R.string.PrivateUrl)) {
            tap(link)
            // nextPage gives the activity, the URL and the title; these links pass no title, while
            // the policy rows below pass the row's name.
            assertEquals(Triple(WebViewActivity::class.java.name, app.getString(url), null), nextPage())
        }
    }

    /** J26: the four policy rows open their pages under the row's name. */
    @Test
    fun policyRowsOpenTheirPages() {
        val rows = mapOf("用户协议" to R.string.UserUrl, "隐私协议" to R.string.PrivateUrl,
            "个人信息收集" to R.string.userManifestUrl, "共享清单" to R.string.userManifestShareUrl)
        for ((name, url) in rows) {
            row(name)
            assertEquals(Triple(WebViewActivity::class.java.name, app.getString(url), name), nextPage())
        }
    }

    /** J26: withdrawing takes two OKs after the countdown; then consent is cleared, the app closes and the next start asks again. */
    @Test
    fun withdrawClearsConsentAndClosesTheApp() {
        row("撤回同意隐私政策")
        val d = ShadowDialog.getLatestDialog() as WithdrawDialog
        assertEquals(app.getString(LibR.string.BreakAgree), d.binding.tvDialogTitle.text.toString())
        tap(d.binding.tvOk)     // still counting down: nothing happens
        assertTrue(d.binding.tvOk.text.startsWith("确定("))
        assertEquals(app.getString(LibR.string.BreakAgree), d.binding.tvDialogTitle.text.toString())
        // The OK button loses its count suffix only when the countdown ends, hence the long wait.
        assertTrue(TestSupport.waitFor(15000) { d.binding.tvOk.text.toString() == "确定" })
        tap(d.binding.tvOk)
        assertEquals(app.getString(LibR.string.WithdrawTitle), d.binding.tvDialogTitle.text.toString())
        // The first OK only leads to a second confirmation; the app stays open.
        assertTrue(d.isShowing && !main.isFinishing)
        tap(d.binding.tvOk)
        assertFalse(d.isShowing)
        assertTrue(main.isFinishing)
        assertFalse(storedConsent())

        // A new process reads back the stored consent, now false, so the agreement dialog appears
        // again.
        StartSteps.newProcess()
        StartSteps.launchApp()
        assertNotNull(agreementDialog())
    }

    /** J26 error path: cancelling the withdraw dialog keeps the consent and the app. */
    @Test
    fun withdrawCancelledKeepsEverything() {
        row("撤回同意隐私政策")
        val d = ShadowDialog.getLatestDialog() as WithdrawDialog
        tap(d.binding.tvBreak)
        assertFalse(d.isShowing)
        assertFalse(main.isFinishing)
        // Consent is kept both in memory and in storage.
        assertTrue(AppDisposition.userData.isAgreement && storedConsent())
    }
}
