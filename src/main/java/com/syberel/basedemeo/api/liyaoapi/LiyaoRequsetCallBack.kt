/*
 * Turns a Retrofit callback into two lambdas: one receives the unwrapped data, the other a message
 * string. A reply counts as success only when the body was parsed, its code is 10000 and its data
 * is not null. Every other outcome, including transport errors, goes to the message lambda through
 * the BaseView methods.
 */
package com.syberel.basedemeo.api.liyaoapi

import cn.torretia.newmymvpkotlin.myinterface.BaseView

import com.syberel.basedemeo.data.liyaodata.BaseContentBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *  请求函数回调
 *  BaseView<D> 代表view使用的是泛型，泛型数据为<D>  这里是可以代表实现View实现了泛型<D>的类
 *  Callback<BaseContentBean<D>> 表示retrofit请求回调，返回数据为BaseContentBean<D>
 */

class LiyaoRequsetCallBack<D>(
    private val  successfulCall: (data: D)-> Unit,      // 成功方法回调
    private val messageCall: (message:String) -> Unit,  // 失败网络信息
) :Callback<BaseContentBean<D>>, BaseView<D> {
    override fun onResponse(
        call: Call<BaseContentBean<D>>,
        response: Response<BaseContentBean<D>>
    ) {
        val apiBean = response.body()
        if (apiBean!=null){
            if(apiBean.code==10000&&apiBean.data!=null){
                apiBean.data?.let {
                    // 调用方法执行
                    getSuccessful(it)
                }
            }else{
                // Example: code 10001 with data present passes msg unchanged. Code 10000 with null
                // data also lands here, with "null" appended to msg.
                getMessage("${apiBean.msg}${if (apiBean.data==null)"null" else ""}")
            }
        }else{
            // A null body covers both non-2xx responses and bodies the converter could not
            // produce.
            getMessage("网络连接或者数据解析失败")
        }
    }

    override fun onFailure(call: Call<BaseContentBean<D>>, t: Throwable) {
        // 失败信息
        // A throwable without a message gets the generic failure text.
        getMessage(t.message ?: "网络连接或者数据解析失败")
    }

   /**
     * 数据请求成功的方法回调
    */
   override  fun getSuccessful(data: D) {
        successfulCall(data)
    }

    /**
     *  失败
     */
    override fun  getMessage(message: String) {
        messageCall(message)
    }

}
