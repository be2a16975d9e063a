/*
 * Keeps the stored user session in step with the server and reports outcomes through
 * TFInterface.tfChoose. A device login stores the returned fields and then fetches base info, so a
 * caller waiting on loginTourFirst gets its answer only from baseInfo. Logging out and cancelling
 * the account both clear the stored session and start a fresh device login. All requests go
 * through LiyaoRequsetCallBack, which calls the first lambda on success and the second on failure.
 */
package com.syberel.basedemeo.api.liyaoapi

import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.showLog

import com.syberel.basedemeo.data.liyaodata.LoginUserData

/**
 *  刷新用户数据
 */
object LiyaoRefreshUserData {

    //刷新用户的请求次数
    private var baseInfoNumber = 3
    /**
     * 用户请求登录和接口
     */
    fun loginTourFirst(tfInterface: TFInterface?){
        LiyaoRetrofitManager.getApiRequest().loginTourFirst()
            .enqueue(
                LiyaoRequsetCallBack<LoginUserData>(
                    {
                        updateUserData(it)
                        baseInfo(tfInterface)
                    },{
                        // Login failure logs and answers false, so a waiting caller goes on.
                        showLog("${it}解析更新用户数据失败")
                        tfInterface?.tfChoose(false)
                    }
                )
            )
    }

    /**
     * 用户基础信息
     */
    fun baseInfo(tfInterface: TFInterface?){
        // When the stored token is the string "null", no request is made and tfInterface is never
        // called. The "0" token set by cancelUserData still passes this check.
        if (AppDisposition.userData.token!="null"){
            LiyaoRetrofitManager.getApiRequest().baseInfo()
                .enqueue(
                    LiyaoRequsetCallBack<LoginUserData>(
                        {
                            // A success restores the retry budget for later calls.
                            baseInfoNumber = 3
                            updateUserData(it)
                            tfInterface?.tfChoose(true)
                        },{
                            // The counter is shared by every caller. Starting from 3, one call can
                            // fail four times in total (three retries, then false), and it stays
                            // at 0 until some later request succeeds.
                            if (baseInfoNumber>0){
                                baseInfoNumber--
                                baseInfo(tfInterface)
                            }else{
                                tfInterface?.tfChoose(false)
                            }
                            showLog(it)
                        }
                    )
                )
        }
    }

    /**
     * 执行登录成功后的数据的存储
     */
    fun updateUserData(loginUserData: LoginUserData){
        // Only non-null fields overwrite the stored values, so a partial reply keeps the rest. The
        // data is saved once, after all the assignments.
        loginUserData.token?.let {
            AppDisposition.userData.token = it
        }
        loginUserData.user_id?.let {
            AppDisposition.userData.userid =  it
        }
        loginUserData.nickname?.let {
            AppDisposition.userData.userName = it
        }
        loginUserData.avatar?.let {
            AppDisposition.userData.avatar = it
        }
        loginUserData.status?.let {
            AppDisposition.userData.status = it
        }
        loginUserData.vip_expire_date?.let {
            AppDisposition.userData.userVipTime = it
        }
        AppDisposition.saveUserData()
    }

    /**
     * 执行退出登录
     */
    fun loginOut(tfInterface: TFInterface){
        LiyaoRetrofitManager.getApiRequest().loginOut()
            .enqueue(
                LiyaoRequsetCallBack<Any>(
                    {
                        // The new login gets no listener, so tfChoose(true) fires before that
                        // login finishes.
                        cancelUserData()
                        loginTourFirst(null)
                        tfInterface.tfChoose(true)
                    }, {
                        // A failed logout is handled exactly like a successful one, so the local
                        // session is always cleared and the caller always gets true.
                        cancelUserData()
                        loginTourFirst(null)
                        tfInterface.tfChoose(true)
                    }
                )
            )
    }

    /**
     * 注销登录
     */
    fun cancelLogin(tfInterface: TFInterface){
        // Same handling as loginOut, but it calls the cancel endpoint.
        LiyaoRetrofitManager.getApiRequest().cancel()
            .enqueue(
                LiyaoRequsetCallBack<Any>(
                    {
                        cancelUserData()
                        loginTourFirst(null)
                        tfInterface.tfChoose(true)
                    }, {
                        cancelUserData()
                        loginTourFirst(null)
                        tfInterface.tfChoose(true)
                    }
                )
            )
    }

    /**
     * 取消用户的数据
     */
    private fun cancelUserData(){
        // 取消登录
        AppDisposition.userData.login = false
        // 网络请求token取消
        AppDisposition.userData.token = "0"
        // 用户ID取消
        AppDisposition.userData.userid = "0"
        // 用户类型取消
        AppDisposition.userData.status = "0"
        // 用户的到期会员时间取消
        AppDisposition.userData.userVipTime = "0"
        // Saves the reset fields; the nickname and avatar are left as they were.
        AppDisposition.saveUserData()
    }

}
