/*
 * Loads splash advert data with two independent Retrofit requests whose completion order is not
 * fixed. The app settings request only updates AppDisposition and falls back to a cached copy if
 * it fails. The advert list request reports to the presenter through postSuccessful or
 * postMessage. Both calls are registered, so cancelCall can stop them.
 */
package cn.torretia.newmymvpkotlin.model

import android.os.Build
import android.text.TextUtils

import cn.torretia.newmymvpkotlin.api.advertapi.AdvRequsetCallBack
import cn.torretia.newmymvpkotlin.api.advertapi.AdvertRetrofitManager
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertAppSet
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.showLog

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.util.HashMap

class BaseSplashModel : BaseModel<List<AdvertData>>() {
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)

        // 获取广告配置
        val setMap: HashMap<String, Any> = HashMap()
        // The settings request body is the code field plus a JSON entity giving the package,
        // channel and version.
        setMap["code"] = 0
        val jsonObject: JsonObject = JsonObject()
        jsonObject.addProperty("F_Package", AppDisposition.applicationId)
        jsonObject.addProperty("F_Channel", AppDisposition.FLAVOR)
        jsonObject.addProperty("F_VersionCode", AppDisposition.versionCode)
        jsonObject.addProperty("IsAgree", 0)
        jsonObject.addProperty("Brand", Build.MANUFACTURER.lowercase())
        jsonObject.addProperty("Brand", Build.BRAND)
        setMap["stringEntity"] = jsonObject

        val setCall = AdvertRetrofitManager.getApiRequest().getAppSet(setMap)
        // The call is registered before enqueue, so cancelData can cancel it while it is still in
        // flight.
        addCall(setCall)
        setCall.enqueue(AdvRequsetCallBack<AdvertAppSet>().setCall({ retModel ->
            AppDisposition.setAdvertAppSet(retModel)
        }, { message ->
            // 请求失败时使用本地缓存的配置
            val jsonString =
                AppDisposition.mySharedPreferences.getDataString("AdvertAppSet")
            // The cache is parsed only when the stored value is neither empty nor the text null,
            // and the result is then applied as if the server had replied.
            if (!TextUtils.isEmpty(jsonString) && jsonString != "null") {
                val retModel: AdvertAppSet = Gson().fromJson(jsonString, AdvertAppSet::class.java)
                AppDisposition.setAdvertAppSet(retModel)
            }
            showLog(message)
        }))

        // 获取广告资源
        val dataMap: HashMap<String, Any> = HashMap()
        dataMap["versionCode"] = AppDisposition.versionCode
        dataMap["channel"] = AppDisposition.FLAVOR
        dataMap["appName"] = AppDisposition.applicationId

        val dataCall = AdvertRetrofitManager.getApiRequest().getSpAdData(dataMap)
        addCall(dataCall)
        // Only this request reaches the presenter, so the settings may still be loading when the
        // advert list arrives.
        dataCall.enqueue(AdvRequsetCallBack<List<AdvertData>>().setCall({ retModel ->
            postSuccessful(retModel)
        }, { message ->
            postMessage(message)
        }))
    }
}
