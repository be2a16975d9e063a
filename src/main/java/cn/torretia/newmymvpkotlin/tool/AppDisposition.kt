/*
 * Holds app-wide state in one singleton: the application context, the preferences wrapper, cached
 * advert settings, the current user, build info and fixed page URLs. The lateinit fields must be
 * assigned before saveUserData, setAdvertAppSet or any formatter reading appContext runs, or
 * access throws. The two save methods persist their object as Gson JSON under a fixed key, and
 * getContactUrl combines the cached advert settings with the user data into one query URL.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.Application
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertAppSet
import cn.torretia.newmymvpkotlin.user.MySharedPreferences
import cn.torretia.newmymvpkotlin.user.UserData
import com.google.gson.Gson

object AppDisposition {
    /**  缓存数据 */
    lateinit var appContext: Application
    lateinit var mySharedPreferences: MySharedPreferences
    var dataAdvertAppSet: AdvertAppSet? = null
    var userData=UserData()

    fun saveUserData(){
        // Serializes the whole current userData to JSON under the "userdata" key, so it must be
        // called after userData fields change for the stored copy to match.
        mySharedPreferences.setDataString("userdata", Gson().toJson(userData))
    }

    fun setAdvertAppSet(advertAppSet: AdvertAppSet){
        // Updates the in-memory cache first, then persists the same object as JSON under
        // "AdvertAppSet".
        dataAdvertAppSet = advertAppSet
        mySharedPreferences.setDataString("AdvertAppSet",Gson().toJson(advertAppSet))
    }

    var debug: Boolean = true

    var applicationId : String = ""
    var buildType:String = ""
    var FLAVOR : String = ""
    var versionCode = 1
    var versionName:String = ""
    var appName:String = ""

    var privateUrl: String  = "http://www.app-docs.example/privacy.html"
    var PrivateUrlVivo: String =  "http://www.app-docs.example/privacy.html"
    var userUrl: String  =  "http://www.app-docs.example/user.html"
    var UserUrlVivo: String  =  "http://www.app-docs.example/user.html"
    var userManifestUrl: String  =  "http://www.app-docs.example/manifest.html"
    var userManifestShareUrl: String  = "http://www.app-docs.example/manifest-share.html"

    var vipurl: String = ""

    const val WxState = "diandi_wx_login"

    var qqAPP_ID = ""
    var qqAPP_SECRET = ""
    var wxAPP_ID = ""
    var wxAPP_SECRET = ""

    fun getContactUrl() : String {
        // The block runs and returns only when advert settings are cached; with none cached,
        // control falls through to an empty string.
        AppDisposition.dataAdvertAppSet?.apply {
            val customUrl:String? = custom_url
            var  userid = AppDisposition.userData.userid
            var  myDeviceId = AppDisposition.userData.my_device_id
            var  avatar = "https://resource.chat-assets.example/chat/imgs/ic_yonghu.png"
            var  nickname = "游客"
            // Guests keep the default avatar and nickname, while logged-in users replace each only
            // when their own value is non-empty. Only avatar and nickname are URI-encoded in the
            // result, so spaces or non-ASCII text in them stay valid, and every other value is
            // inserted as-is.
            if (AppDisposition.userData.isLogin) {
                userid = AppDisposition.userData.userid
                if (!TextUtils.isEmpty(AppDisposition.userData.avatar)) {
                    avatar = AppDisposition.userData.avatar
                }
                if (!TextUtils.isEmpty(AppDisposition.userData.userName)) {
                    nickname = AppDisposition.userData.userName
                }
            }
            //            package_name：包名
            //            custom_id：客服ID
            //            custom_nickname：客服昵称
            //            userid：用户id
            //            device_id：设备id
            //            avatar：用户头像URL
            //            nickname：用户昵称
            return "$customUrl?user_id=$userid&device_id=$myDeviceId&avatar=${Uri.encode(avatar)}&nickname=${Uri.encode(nickname)}" +
                    "&package_name=${AppDisposition.applicationId}&custom_id=$custom_id&custom_nickname=$custom_nickname" +
                    "&custom_avatar=$custom_avatar&app_name=${AppDisposition.appName}&app_version=${AppDisposition.versionName}" +
                    "&channel=${Build.BRAND}&android_req_permission=1"
        }
        return ""
    }

}
