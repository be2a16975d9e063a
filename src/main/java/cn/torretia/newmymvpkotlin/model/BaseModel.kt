/*
 * Connects a request-making model to its presenter and tracks the Retrofit calls it starts.
 * setData must supply the presenter before results can be delivered. Subclasses start requests in
 * getData, register each Call through addCall and report through postSuccessful or postMessage,
 * which do nothing once the presenter is null. cancelData clears the presenter and cancels every
 * registered call.
 */
package cn.torretia.newmymvpkotlin.model

import android.app.Activity

import cn.torretia.newmymvpkotlin.presenter.BasePresenter

import java.util.HashMap

import retrofit2.Call

open class BaseModel<D> {
    var activity: Activity? = null
    private var presenterIn: BasePresenter<D>? = null
    private val callList: MutableList<Call<*>> = mutableListOf()

    /**
     * 初始化
     */
    fun setData(presenterIn: BasePresenter<D>, activity: Activity) {
        this.presenterIn = presenterIn
        this.activity = activity
    }

    /**
     * 网络请求
     */
    open fun getData(map: HashMap<String, Any>) {
    }

    /**
     * 取消所有retrofit请求
     */
    open fun cancelCall() {
        for (call: Call<*> in callList) {
            call.cancel()
        }
        callList.clear()
    }

    fun addCall(call: Call<*>?) {
        if (call != null){
            callList.add(call)
        }
    }
    fun cancelData() {
        // The presenter is cleared first, so a callback that arrives after cancellation is dropped
        // by the null-safe forwarding below.
        presenterIn = null
        cancelCall()
    }

    /**
     * 返回成功的方法
     */
    fun postSuccessful(listData: D) {
        presenterIn?.getSuccessful(listData)
    }

    /**
     * 返回失败的方法
     */
    fun postMessage(message: String?) {
        presenterIn?.getMessage(message!!)
    }
}
