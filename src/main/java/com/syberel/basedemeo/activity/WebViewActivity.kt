/*
 * Shows a web page in a WebView under a title bar, taking the address and title from bundle items
 * 0 and 1. The on-screen back arrow and the system back key both step back through the WebView
 * history first, and close the screen only when there is no history left. JavaScript is enabled
 * only while the activity is resumed. A companion object holds a pending file-chooser callback and
 * an image URI. onActivityResult uses both and clears the callback afterwards.
 */
package com.syberel.basedemeo.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.LinearLayout

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.tool.webviewtool.UrlList

import com.syberel.basedemeo.databinding.ActivityWebViewBinding
import com.syberel.basedemeo.tool.WebViewTool

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    override fun initData() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 打开的url
        val url=getBundleData(0)
        // 标题
        val title=getBundleData(1) ?: ""
        binding.tvTitle.text=title.toString()
        WebViewTool().setProgressBar(binding.pbNumber).setUrl(url.toString(),binding.wvAgreement)
        binding.ivBreak.setOnClickListener {
            if(binding.wvAgreement.canGoBack()){
                binding.wvAgreement.goBack()
            }else{
                finish()
            }
        }
//        联系客服
        if (title == "联系客服") {
            binding.tvTitle.text = ""
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParams.setMargins(0, 20, 0, 0)
            binding.wvAgreement.layoutParams = layoutParams
        }
    }

//    重写物理返回键
    override fun onBackPressed() {
        if(binding.wvAgreement.canGoBack()){
            binding.wvAgreement.goBack()
        }else{
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.wvAgreement.settings.javaScriptEnabled = true
    }

    override fun onPause() {
        super.onPause()
        // Turning scripts off on pause stops page JavaScript from running while the screen is
        // hidden. onResume turns them back on.
        binding.wvAgreement.settings.javaScriptEnabled = false
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, so its resources are released while the
        // activity is still being torn down.
        binding.wvAgreement.destroy()
        super.onDestroy()
    }


    /**
     * Request code 1 delivers the picked files to the pending upload callback; a cancel, or any
     * other code, sends null so the page's chooser is not left waiting. The callback is spent
     * then and cleared, so a later result does not call it again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (null != mUploadCallbackAboveL) {
                if (resultCode != Activity.RESULT_OK) {
                    mUploadCallbackAboveL!!.onReceiveValue(null)
                    mUploadCallbackAboveL = null
                    return
                }
                val results =
                    UrlList().getList(data,imageUri)
                mUploadCallbackAboveL!!.onReceiveValue(results)
                mUploadCallbackAboveL = null
            }
        } else {
            if (null != mUploadCallbackAboveL) {
                mUploadCallbackAboveL!!.onReceiveValue(null)
                mUploadCallbackAboveL = null
                return
            }
        }
    }
    /**
     * These fields are static, so every WebViewActivity instance shares one pending callback and
     * one image URI.
     */
    companion object {
        var imageUri: Uri? = null
        var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
    }
}
