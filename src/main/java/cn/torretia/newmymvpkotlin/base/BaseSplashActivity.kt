/*
 * Splash-screen base that, once agreement is called, starts analytics only if the user has
 * accepted the agreement, asks the presenter for advert data in either case and shows a toast when
 * checkFreeSpace returns true. An error message from the presenter leads to openAdvert(false),
 * while a successful result stores the advert list in AdvertDataType and leads to
 * openAdvert(true).
 */
package cn.torretia.newmymvpkotlin.base

import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import cn.torretia.newmymvpkotlin.presenter.BaseSplashPresenter
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.CheckFreeSpace
import cn.torretia.newmymvpkotlin.tool.showToast
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

abstract class BaseSplashActivity<V : ViewBinding, D, P : BasePresenter<D>> :
    BaseMVPActivity<V, D, P>()  {

    fun agreement(){
        //友盟预初始化
        if (AppDisposition.userData.isAgreement){
            UMConfigure.preInit(AppDisposition.appContext, null, AppDisposition.FLAVOR)
            //友盟预初始化
            UMConfigure.preInit(AppDisposition.appContext,null, null)
            UMConfigure.setLogEnabled(AppDisposition.debug)
            MobclickAgent.setSessionContinueMillis(40 * 1000L)
            MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL)
            MobclickAgent.setCatchUncaughtExceptions(true)
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null)
        }
        //开始获取广告数据
        (presenter as BaseSplashPresenter).startGetData(0)
        // 检查Sd剩余空间是否不足，不足时提示
        if (CheckFreeSpace().checkFreeSpace()){
            showToast(getString(R.string.sdToast))
        }
    }
    override fun getMessage(message: String) {
        openAdvert(false)
    }

    open fun getSuccessful(data: List<AdvertData>) {
        AdvertDataType.advertList = data
        openAdvert(true)
    }
    abstract fun backgroundLiYao(): Boolean
    abstract fun openAdvert(isOpen: Boolean)

    override fun getSuccessful(data: D) {
        // This cast is unchecked because D is erased at runtime, so a wrong element type only
        // fails when the list items are read.
        getSuccessful(data as List<AdvertData>)
    }
}
