/*
 * Turns a Retrofit callback for NewBaseBean replies into two plain lambdas. onResponse unwraps the
 * envelope and onFailure reports the transport error. Both paths go through the BaseView methods
 * getSuccessful and getMessage, which only forward to success or failure, so each finished call
 * runs one of the two lambdas.
 */
package com.syberel.basedemeo.api.publicapi

import cn.torretia.newmymvpkotlin.myinterface.BaseView

import com.syberel.basedemeo.data.publicdata.NewBaseBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *  公共接口请求回调
 *  Callback<NewBaseBean<D>> 表示retrofit请求回调，返回数据为NewBaseBean<D>
 */
class PublicRequsetCallBack<D>(
    private val success: (D) -> Unit,           // 成功方法回调
    private val failure: (message: String) -> Unit,  // 失败信息
) : Callback<NewBaseBean<D>>, BaseView<D> {

    /**
     * Success needs a non-null body, code 200 and non-null data; anything else goes to failure
     * with the server's message.
     */
    override fun onResponse(call: Call<NewBaseBean<D>>, response: Response<NewBaseBean<D>>) {
        // Retrofit's body() is null for non-2xx codes or an empty body, so a 500 reply lands in
        // the outer else.
        val bean = response.body()
        if (bean != null) {
            val data = bean.data
            if (bean.code == 200 && data != null) {
                getSuccessful(data)
            } else {
                // msg is nullable, and toString() turns a null msg into the text "null".
                getMessage(bean.msg.toString())
            }
        } else {
            getMessage("网络连接或者数据解析失败")
        }
    }

    /**
     * The fallback text is used only when the throwable carries no message.
     */
    override fun onFailure(call: Call<NewBaseBean<D>>, t: Throwable) {
        // 失败信息
        getMessage(t.message ?: "网络连接失败")
    }

    override fun getSuccessful(data: D) {
        success(data)
    }

    override fun getMessage(message: String) {
        failure(message)
    }
}
