/*
 * Turns a Retrofit callback for BaseBean-wrapped replies into two caller-supplied lambdas, one for
 * the payload and one for a text message. setCall must run before the call completes, because both
 * lambdas are lateinit and reading them unset throws. Replies and failures all end in
 * getSuccessful or getMessage, which only forward to those lambdas.
 */
package cn.torretia.newmymvpkotlin.api.advertapi

import cn.torretia.newmymvpkotlin.data.davertdata.BaseBean
import cn.torretia.newmymvpkotlin.myinterface.BaseView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdvRequsetCallBack<D> : Callback<BaseBean<D>>, BaseView<D>{
    lateinit var successfulCall: (D) -> Unit
    lateinit var messageCall: (String) -> Unit
    fun setCall(successfulCall:(D)->Unit,messageCall:(String)->Unit):AdvRequsetCallBack<D>{
        this.successfulCall = successfulCall
        this.messageCall = messageCall
        return this
    }
    override fun onResponse(call: Call<BaseBean<D>>, response: Response<BaseBean<D>>) {
        val bean = response.body()
        if(bean != null){
            if(bean.code == 200 && bean.data != null){
                getSuccessful( bean.data)
            }else{
                // Example: code 200 with no data and msg "ok" reports "oknull". A non-200 code
                // with data reports only msg.
                getMessage(bean.msg + if(bean.data == null) "null" else "")
            }
        }else{
            getMessage("网络连接或者数据解析失败")
        }
    }

    override fun onFailure(call: Call<BaseBean<D>>, t: Throwable) {
            // A failure without a message reports the same text as an unreadable reply.
            getMessage(t.message ?: "网络连接或者数据解析失败")
    }

    override fun getSuccessful(data: D) {
        successfulCall(data)
    }

    override fun getMessage(message: String) {
        messageCall(message)
    }
}
