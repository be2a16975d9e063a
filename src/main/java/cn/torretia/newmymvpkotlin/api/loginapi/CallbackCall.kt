/*
 * Turns a raw-body Retrofit callback into two lambdas: the whole body as text on success, or a
 * message otherwise.
 */
package cn.torretia.newmymvpkotlin.api.loginapi

import cn.torretia.newmymvpkotlin.myinterface.BaseView
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallbackCall(private val successfulCall: (String) -> Unit, private val messageCall: (String) -> Unit):
    Callback<ResponseBody>,BaseView<String> {


    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Retrofit gives a null body for non-2xx replies, so those report the fixed failure text.
        val body = response.body()
        if(body != null){
            // string() reads the entire body into memory and consumes it, so it can be read only
            // once.
            getSuccessful(body.string())

        }else{
            getMessage("获取数据失败")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A failure without a message reports the same text as a reply without a body.
        getMessage(t.message ?: "获取数据失败")
    }

    override fun getSuccessful(data: String) {
        successfulCall(data)
    }

    override fun getMessage(message: String) {
        messageCall(message)
    }
}
