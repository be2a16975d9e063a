/*
 * Runs the user account requests (third-party bind and login, info refresh, logout and account
 * cancellation) and mirrors their results into the shared user record in AppDisposition. Each
 * public method builds a parameter map from PublicApiConst and sends it asynchronously through
 * PublicRetrofitManager. On success it passes the response to updateUserData or quitCall and then
 * reports true to the TFInterface. On failure it reports false and leaves the record untouched,
 * except for the fields binder writes before its request.
 */
package com.syberel.basedemeo.api.publicapi

import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import cn.torretia.newmymvpkotlin.tool.AppDisposition

import com.syberel.basedemeo.data.publicdata.LoginData

object PublicUserHttpApiTool {
    /**
     * 进行微信或qq授权
     */
    fun binder(binderData: BinderUserData,isWeiXinLogin:Boolean, tfInterface: TFInterface) {
        // Nickname and avatar are written before the request is sent, so they stay in the record
        // even if the login fails.
        AppDisposition.userData.userName=binderData.nickname
        AppDisposition.userData.avatar=binderData.avatar
        val haMap = PublicApiConst.getBaseHaMap()
        haMap.put("userId",0)
        // Type 2 marks WeChat and 3 marks QQ; updateUserData maps the same codes back to labels.
        haMap.put("userType",if(isWeiXinLogin)2 else 3)
        haMap.put("openid",binderData.account)
        haMap.put("mobile","")
        haMap.put("avatar",binderData.avatar)
        haMap.put("nickname",binderData.nickname)
        // Drops any withoutToken and token entries from the base map, so the login request carries
        // no token.
        haMap.remove("withoutToken")
        haMap.remove("token")
        PublicRetrofitManager.apiRequest
                .login(PublicApiConst.getRequestBody(haMap))
                .enqueue(PublicRequsetCallBack({
                    updateUserData(it)
                    tfInterface.tfChoose(true)
                },{
                    tfInterface.tfChoose(false)
                }))
    }
    /**
     * 更新用户信息
     */
    fun info(tfInterface: TFInterface) {
        val haMap = PublicApiConst.getBaseHaMap(0)
        // Sends the stored id as a string; after quitCall it is "0" until the next successful
        // login.
        haMap.put("userId",AppDisposition.userData.userid)
        PublicRetrofitManager.apiRequest
                .info(PublicApiConst.getRequestBody(haMap))
                .enqueue(PublicRequsetCallBack({
                    updateUserData(it)
                    tfInterface.tfChoose(true)
                },{
                    tfInterface.tfChoose(false)
                }))
    }

    /**
     * 退出登录
     */
    fun quit(tfInterface: TFInterface) {
        val haMap = PublicApiConst.getBaseHaMap(0)
        PublicRetrofitManager.apiRequest
                .quit(PublicApiConst.getRequestBody(haMap))
                .enqueue(PublicRequsetCallBack({
                    quitCall(it)
                    tfInterface.tfChoose(true)
                },{
                    tfInterface.tfChoose(false)
                }))
    }

    /**
     * 注销
     */
    fun cancel(tfInterface: TFInterface) {
        val haMap = PublicApiConst.getBaseHaMap(0)
        // The server takes a list of ids; only the current user's id is sent.
        haMap.put("ids",arrayListOf(AppDisposition.userData.userid))
        PublicRetrofitManager.apiRequest
                .cancel(PublicApiConst.getRequestBody(haMap))
                .enqueue(PublicRequsetCallBack({
                    // Cancellation resets local state exactly as logout does.
                    quitCall(it)
                    tfInterface.tfChoose(true)
                },{
                    tfInterface.tfChoose(false)
                }))
    }


    /**
     * 更新用户的登录信息
     */
    internal fun updateUserData(loginData: LoginData) {
        AppDisposition.userData.login=true
        //vip为1时状态记为2，其余直接使用vip值
        AppDisposition.userData.status=if(loginData.vip.toString()=="1") "2" else loginData.vip.toString()
        AppDisposition.userData.token=loginData.token
        // Numeric id and expiry date are stored as strings, matching the "0" placeholders quitCall
        // writes.
        AppDisposition.userData.userid=loginData.id.toString()
        AppDisposition.userData.userVipTime=loginData.vipExpireDate.toString()
        // Any code other than 1, 2 or 3, for example 5, is stored as "未知".
        AppDisposition.userData.userType=when(loginData.userType){
            1->"mobile"
            2->"微信登录"
            3->"qq登录"
            else->"未知"
        }
        // Persists only after every field is set, so the saved copy reflects the whole response.
        AppDisposition.saveUserData()
    }
    /**
     * 退出登录以及注销
     */
    internal fun quitCall(loginData: LoginData){
        // The response is ignored; every field is reset to its logged-out placeholder and then
        // saved.
        AppDisposition.userData.login=false
        AppDisposition.userData.status="0"
        AppDisposition.userData.token="0"
        AppDisposition.userData.userid="0"
        AppDisposition.userData.userType="-1"
        AppDisposition.userData.userName=""
        AppDisposition.userData.avatar=""
        AppDisposition.userData.userVipTime="0"
        AppDisposition.saveUserData()
    }
}
