/*
 * Submits feedback text from key "0" and a contact from key "1" through one of two backends,
 * picked by the Boolean under key "2". Logged-in users go to the Liyao suggestion endpoint.
 * Otherwise the public API receives the base parameter map with the stored user id, an empty user
 * name, the contact and the message. Either path posts a fixed thank-you text on success and the
 * error text on failure.
 */
package com.syberel.basedemeo.model

import cn.torretia.newmymvpkotlin.model.BaseModel
import cn.torretia.newmymvpkotlin.tool.AppDisposition

import com.syberel.basedemeo.api.liyaoapi.LiyaoRequsetCallBack
import com.syberel.basedemeo.api.liyaoapi.LiyaoRetrofitManager
import com.syberel.basedemeo.api.publicapi.PublicApiConst
import com.syberel.basedemeo.api.publicapi.PublicRequsetCallBack
import com.syberel.basedemeo.api.publicapi.PublicRetrofitManager

class OpinionModel : BaseModel<String?>() {

    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        val message = map["0"].toString()
        val userContact = map["1"].toString()
        // A missing or non-Boolean value here throws before either request is built.
        val isUserLogin = map["2"] as Boolean
        if (isUserLogin) {
            val callSuggestion =
                LiyaoRetrofitManager.getApiRequest().suggestion(message, userContact)
            addCall(callSuggestion)
            callSuggestion.enqueue(
                LiyaoRequsetCallBack(successfulCall = {
                    postSuccessful("提交成功，感谢您的反馈！")
                }, messageCall = {
                    postMessage(it)
                })
            )

        } else {
            val hashMap: HashMap<String?, Any> = PublicApiConst.getBaseHaMap()
            // The user id is read from AppDisposition.userData even on this not-logged-in path.
            hashMap["userId"] = AppDisposition.userData.userid
            hashMap["userName"] = ""
            hashMap["contact"] = userContact
            hashMap["message"] = message
            val mapToRequestBody = PublicApiConst.getRequestBody(hashMap)
            val call = PublicRetrofitManager.getApiRequest().postOpinion(mapToRequestBody)
            addCall(call)
            call.enqueue(PublicRequsetCallBack(
                success = {
                    postSuccessful("提交成功！感谢您的反馈，祝您生活愉快！")
                },
                failure = {
                    postMessage(it)
                })
            )
        }
    }
}
