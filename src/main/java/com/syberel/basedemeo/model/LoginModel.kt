/*
 * Handles login in one of two ways, chosen by the Boolean under key "1", using the BinderUserData
 * under key "0". True binds the user through the Liyao API and updates the stored user state.
 * False hands the data to PublicUserHttpApiTool.binder and turns its success flag into a localized
 * success or failure message.
 */
package com.syberel.basedemeo.model

import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.model.BaseModel
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.AppDisposition

import com.syberel.basedemeo.api.liyaoapi.LiyaoRefreshUserData
import com.syberel.basedemeo.api.liyaoapi.LiyaoRequsetCallBack
import com.syberel.basedemeo.api.liyaoapi.LiyaoRetrofitManager
import com.syberel.basedemeo.api.publicapi.PublicUserHttpApiTool
import cn.torretia.newmymvpkotlin.R

class LoginModel : BaseModel<String?>() {
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        val bindData = map["0"] as BinderUserData
        // These casts throw if key "0" or "1" is missing or holds another type, before any request
        // is made.
        if (map["1"] as Boolean) {
            bindUser(bindData)
        } else {
            // isWx is true only when the code equals "wx"; any other code, including null, gives
            // false.
            val isWx = bindData.code == "wx"
            PublicUserHttpApiTool.binder(bindData, isWx, TFInterfaceCustom { isSuccess ->
                if (isSuccess) {
                    postSuccessful(AppDisposition.appContext.getString(R.string.LoginSuccessful))
                } else {
                    postMessage(AppDisposition.appContext.getString(R.string.LoginFailure))
                }
            })
        }
    }

    private fun bindUser(bindData: BinderUserData) {
        val call = LiyaoRetrofitManager.getApiRequest().bindUser(
            bindData.code,
            bindData.account,
            bindData.avatar,
            bindData.nickname,
            bindData.mobile
        )
        addCall(call)
        call.enqueue(
            LiyaoRequsetCallBack(
                successfulCall = {
                    AppDisposition.userData.apply {
                        // The login flag and user type are set before updateUserData runs, so the
                        // stored user already reflects the binding when success is posted.
                        isLogin = true
                        userType = bindData.code
                    }
                    LiyaoRefreshUserData.updateUserData(it)
                    postSuccessful("登录成功！")
                },
                messageCall = { postMessage(it) })
        )
    }
}
