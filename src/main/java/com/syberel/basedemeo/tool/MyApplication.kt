/*
 * When the process starts, stores the application instance in a static field and fills the shared
 * AppDisposition settings with fixed build values and string resources for other code to read. The
 * application field is lateinit and is set only in onCreate, so reading it before then throws.
 */
package com.syberel.basedemeo.tool

import cn.torretia.newmymvpkotlin.base.BaseApplication
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import com.syberel.basedemeo.R

class MyApplication : BaseApplication() {
    companion object{
        lateinit var application: MyApplication
    }

    override fun onCreate() {
        super.onCreate()
        application=this

        AppDisposition.debug=false
        AppDisposition.applicationId = "com.example.mapdemo"
        AppDisposition.buildType = "release"
        AppDisposition.versionCode = 273
        AppDisposition.versionName = "2.7.3"
        AppDisposition.FLAVOR = "vivo"

        AppDisposition.appName=getString(R.string.app_name)
        AppDisposition.userUrl=getString(R.string.UserUrl)
        AppDisposition.privateUrl=getString(R.string.PrivateUrl)
        AppDisposition.userManifestUrl=getString(R.string.userManifestUrl)
        AppDisposition.userManifestShareUrl=getString(R.string.userManifestShareUrl)
        AppDisposition.vipurl=getString(R.string.vipUrl)
        AppDisposition.wxAPP_ID=getString(R.string.WxAppId)
        AppDisposition.wxAPP_SECRET=getString(R.string.WxAppSecret)
        AppDisposition.qqAPP_ID=getString(R.string.TencentAppId)
        AppDisposition.qqAPP_SECRET=getString(R.string.TencentSecret)
    }
}
