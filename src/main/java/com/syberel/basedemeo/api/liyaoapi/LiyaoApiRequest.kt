/*
 * Declares the Retrofit endpoints for login, account binding, feedback, gift orders, member
 * config, contact and usage logging. Every endpoint is a POST that sends its arguments as URL
 * query parameters and wraps its reply in BaseContentBean. Each method only builds a Call, and
 * nothing is sent until the caller enqueues or executes it, as LiyaoRefreshUserData does with
 * LiyaoRequsetCallBack. In loginTourFirst the defaults are computed on each Kotlin call, so the
 * device id comes from the user data stored at that moment.
 */
package com.syberel.basedemeo.api.liyaoapi

import cn.torretia.newmymvpkotlin.data.alipay.AliPay
import cn.torretia.newmymvpkotlin.data.alipay.WxPayInfo
import cn.torretia.newmymvpkotlin.tool.AppDisposition

import com.syberel.basedemeo.data.liyaodata.BaseContentBean
import com.syberel.basedemeo.data.liyaodata.ContactModel
import com.syberel.basedemeo.data.liyaodata.FtListData
import com.syberel.basedemeo.data.liyaodata.LoginUserData
import com.syberel.basedemeo.data.liyaodata.VipData

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

/**
 *  接口
 */
interface LiyaoApiRequest {

    /**
     * 请求登录
     *  @device_type: 设备类型，默认 1-安卓
     *  @device_id: 设备唯一识别码 string
     */
    @POST("api/login")
    fun loginTourFirst(
        @Query("device_type")
        device_type: String = "1",
        @Query("device_id")
        device_id: String = AppDisposition.userData.my_device_id
    ): Call<BaseContentBean<LoginUserData>>

    /**
     * 绑定账号
     *
     * code 授权码
     * account 账号
     * avatar 头像地址
     * nickname 昵称
     * mobile 手机号
     */
    @POST("api/bindUser")
    fun bindUser(
        @Query("code")
        code: String,
        @Query("account")
        account: String,
        @Query("avatar")
        avatar: String,
        @Query("nickname")
        nickname: String,
        @Query("mobile")
        mobile: String,
    ): Call<BaseContentBean<LoginUserData>>


    // 用户基础信息
    @POST("api/baseInfo")
    fun baseInfo(): Call<BaseContentBean<LoginUserData>>

    // 退出账号
    @POST("api/logout")
    fun loginOut(): Call<BaseContentBean<Any>>

    // 取消账号
    @POST("api/cancel")
    fun cancel(): Call<BaseContentBean<Any>>

    // 意见与反馈
    @POST("api/suggestion")
    fun suggestion(
        @Query("message")
        message: String,
        @Query("contact")
        contact: String
    ): Call<BaseContentBean<Any>>


    // 获取礼包列表
    @POST("api/giftList")
    fun giftList(): Call<BaseContentBean<List<FtListData>>>

    // 生成礼包订单
    @POST("api/order")
    fun orderAli(
        @Query("config_id")
        config_id: Int,
        @Query("pay_type")
        pay_type: String
    ): Call<BaseContentBean<AliPay>>

    /**
     * Same path and parameters as orderAli. Retrofit picks the response converter from the
     * declared return type, so the two methods differ only in the type the order data is parsed
     * into. The caller chooses the method that matches the pay_type it sends.
     */
    @POST("api/order")
    fun orderWx(
        @Query("config_id")
        config_id: Int,
        @Query("pay_type")
        pay_type: String
    ): Call<BaseContentBean<WxPayInfo>>

    // 获取会员配置
    @POST("api/getConfig")
    fun getVipConfig(): Call<BaseContentBean<List<VipData>>>

    // 获取联系方式
    @POST("api/contact")
    fun getContact(): Call<BaseContentBean<ContactModel>>

    /**
     * Takes no arguments and expects the data field to parse as an Int.
     */
    @POST("api/addUsedLog")
    fun addUsedLog(): Call<BaseContentBean<Int>>
}
