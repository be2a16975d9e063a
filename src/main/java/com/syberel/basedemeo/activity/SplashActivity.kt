/*
 * Shows a consent dialog at startup, then plays an opening advert and launches MainActivity.
 * initData loads the logo and either calls agreement() straight away, when the stored user data
 * already records consent, or shows AgreementDialog. That dialog's callback passes back a string
 * that selects agree, exit, or opening one of several policy pages in WebViewActivity. The
 * openAdvert(isOpen) override marks the map SDK privacy notice as shown and accepted. It then
 * either refreshes the user account first or goes directly to the advert. The only shown route to
 * MainActivity is the completion callback of the private openAdvert, which also finishes this
 * splash.
 */
package com.syberel.basedemeo.activity

import android.content.Intent

import cn.torretia.newmymvpkotlin.advermanager.AdvertOpen
import cn.torretia.newmymvpkotlin.base.BaseSplashActivity
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.presenter.BaseSplashPresenter
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.MyBundleData

import com.amap.api.location.AMapLocationClient
import com.syberel.basedemeo.R
import com.syberel.basedemeo.api.liyaoapi.LiyaoRefreshUserData
import com.syberel.basedemeo.databinding.ActivitySplashBinding
import com.syberel.basedemeo.dialog.AgreementDialog
import com.syberel.basedemeo.tool.MyApplication

class SplashActivity : BaseSplashActivity<ActivitySplashBinding, List<AdvertData>, BaseSplashPresenter>(){

    /**
     * Read by openAdvert(isOpen). Returning false skips both LiyaoRefreshUserData calls in isLiYao
     * and goes straight to the advert.
     */
    override fun backgroundLiYao(): Boolean {
        //是否使用后台静默历遥 true or false
        return false
    }
    override fun initData() {
        GlideLoadingTool.glideLoad(binding.image,R.mipmap.icon_512,25)
        // A consent already saved in the user data skips the dialog, so returning users are not
        // asked again.
        if(AppDisposition.userData.isAgreement){
            agreement()
        }else{
            // Each tap in the dialog arrives as a value whose string form picks a branch below. A
            // string that matches no branch does nothing and leaves the dialog as it is.
            AgreementDialog(activity!!)
                .setMyCall(DataCallCustom{
                    // Every link branch builds the same kind of intent: the page address and a
                    // title, bundled by MyBundleData for WebViewActivity. WebViewActivity reads
                    // them back as bundle items 0 and 1.
                    when (it.toString()) {
                        "同意" -> agreement()
                        "退出" -> finish()
                        "www.mob.com/about/policy" -> {
                            // For the raw URL keys, the tapped string itself is the page address.
                            // The bracketed names instead map to addresses stored in
                            // AppDisposition.
                            val intent = Intent(AppDisposition.appContext, WebViewActivity::class.java).putExtras(MyBundleData.setKeyData(it.toString(), "MobTech隐私政策"))
                            // The activity is started from the application context, not from an
                            // Activity. Android requires FLAG_ACTIVITY_NEW_TASK in that case, or
                            // startActivity throws.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppDisposition.appContext.startActivity(intent)
                        }
                        "《用户协议》" -> {
                            // Bracketed entries open app-owned documents, so the address comes
                            // from AppDisposition rather than from the tapped text.
                            val intent = Intent(AppDisposition.appContext, WebViewActivity::class.java).putExtras(MyBundleData.setKeyData(AppDisposition.userUrl, "用户协议"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppDisposition.appContext.startActivity(intent)
                        }
                        "《隐私政策》" -> {
                            val intent = Intent(AppDisposition.appContext, WebViewActivity::class.java).putExtras(MyBundleData.setKeyData(AppDisposition.privateUrl, "隐私政策"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppDisposition.appContext.startActivity(intent)
                        }
                        "《个人信息清单》" -> {
                            val intent = Intent(AppDisposition.appContext, WebViewActivity::class.java).putExtras(MyBundleData.setKeyData(AppDisposition.userManifestUrl, "个人信息清单"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppDisposition.appContext.startActivity(intent)
                        }
                        "《第三方共享个人信息清单》" -> {
                            val intent = Intent(AppDisposition.appContext, WebViewActivity::class.java).putExtras(MyBundleData.setKeyData(AppDisposition.userManifestShareUrl, "第三方共享个人信息清单"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppDisposition.appContext.startActivity(intent)
                        }
                        "https://privacy.qq.com/" -> {
                            //跳转到标题为QQ隐私政策的界面
                            val intent = Intent(AppDisposition.appContext, WebViewActivity::class.java).putExtras(MyBundleData.setKeyData(it.toString(), "QQ隐私政策"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppDisposition.appContext.startActivity(intent)
                        }
                        "https://weixin.qq.com/cgibin/readtemplate?lang=zh_CN&t=weixin_agreement&s=privacy" -> {
                            val intent = Intent(AppDisposition.appContext, WebViewActivity::class.java).putExtras(MyBundleData.setKeyData(it.toString(), "微信隐私政策"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppDisposition.appContext.startActivity(intent)
                        }
                        "https://developer.amap.com/pages/privacy/" -> {
                            val intent = Intent(AppDisposition.appContext, WebViewActivity::class.java).putExtras(MyBundleData.setKeyData(it.toString(), "高德隐私政策"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppDisposition.appContext.startActivity(intent)
                        }
                        "https://www.umeng.com/policy" -> {
                            val intent = Intent(AppDisposition.appContext, WebViewActivity::class.java).putExtras(MyBundleData.setKeyData(it.toString(), "友盟SDK隐私政策"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppDisposition.appContext.startActivity(intent)
                        }
                        "https://www.pangle.cn/privacy" -> {
                            val intent = Intent(AppDisposition.appContext, WebViewActivity::class.java).putExtras(MyBundleData.setKeyData(it.toString(), "穿山甲SDK隐私政策"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppDisposition.appContext.startActivity(intent)
                        }
                        "https://render.alipay.com/p/c/k2cx0tg8" -> {
                            val intent = Intent(AppDisposition.appContext, WebViewActivity::class.java).putExtras(MyBundleData.setKeyData(it.toString(), "支付宝隐私政策"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppDisposition.appContext.startActivity(intent)
                        }
                    }
                })
                .show()
        }
    }

    override fun openAdvert(isOpen: Boolean) {
        // Tells the AMap location SDK that its privacy notice was shown and accepted. This happens
        // before user refresh or the advert continue.
        AMapLocationClient.updatePrivacyShow(MyApplication.application, true, true)
        AMapLocationClient.updatePrivacyAgree(MyApplication.application, true)
        // The hard-coded flag in backgroundLiYao decides whether an account call runs before the
        // advert.
        if (backgroundLiYao()){
            isLiYao()
        }else{
            openAdvert()
        }
    }

    private fun isLiYao(){
        // Both userid and token must differ from "0" to refresh the existing account with
        // baseInfo. If either is "0", loginTourFirst runs instead. Both callbacks continue to the
        // same advert step.
        if(AppDisposition.userData.userid!="0" && AppDisposition.userData.token!="0"){
            LiyaoRefreshUserData.baseInfo(TFInterfaceCustom{
                openAdvert()
            })
        }else{
            LiyaoRefreshUserData.loginTourFirst(TFInterfaceCustom{
                openAdvert()
            })
        }
    }
    /**
     * Shows the advert with the "open" key inside this activity's root view. When AdvertOpen
     * signals through the callback, the app moves on.
     */
    private fun openAdvert() {
        AdvertOpen(TFInterfaceCustom{
            val intent = Intent(AppDisposition.appContext, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppDisposition.appContext.startActivity(intent)
            // Finishing the splash keeps it out of the back stack, so pressing back in
            // MainActivity does not return here.
            finish()
        },this,binding.root)
            .showAdvertOpen("open")
    }

}
