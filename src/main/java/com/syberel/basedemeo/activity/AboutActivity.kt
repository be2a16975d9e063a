/*
 * Shows the app logo, version name and, when configured, an ICP filing number, plus two links to
 * the user agreement and privacy page. Each link opens WebViewActivity from the application
 * context.
 */
package com.syberel.basedemeo.activity

import android.content.Intent
import android.view.View
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import com.syberel.basedemeo.R
import com.syberel.basedemeo.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun initData() {
        GlideLoadingTool.glideLoad(binding.ivLogo, R.mipmap.icon_512,25)
        binding.tvServerCode.text = "版本号:" + AppDisposition.versionName
        val dataAdvertAppSet = AppDisposition.dataAdvertAppSet
        // The filing row is filled and made clickable only when the config exists and its code is
        // non-empty; otherwise the layout default stays.
        if (dataAdvertAppSet != null && !dataAdvertAppSet.f_BeianCode.isNullOrEmpty()) {
            binding.tvBeiAnCode.text = "ICP备案号:" + dataAdvertAppSet.f_BeianCode
            binding.tvBeiAnCode.setOnClickListener {
                // Re-reads the config at click time and passes the whole object with a page title.
                AppDisposition.dataAdvertAppSet
                    ?.let {
                        val intent = Intent(AppDisposition.appContext, WebViewActivity::class.java)
                            .putExtras(MyBundleData.setKeyData(it, "ICP备案号查询"))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppDisposition.appContext.startActivity(intent)
                    }
            }
        }
        // Only these two views are registered, which matters because onMyClick treats every view
        // except tvUserUrl as the privacy link.
        setOnClickListener(binding.tvPrivateUrl,binding.tvUserUrl)
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        val intent = Intent(AppDisposition.appContext, WebViewActivity::class.java)
            .putExtras(MyBundleData.setKeyData(if(v.id==binding.tvUserUrl.id) AppDisposition.userUrl else AppDisposition.privateUrl))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppDisposition.appContext.startActivity(intent)
    }

}
