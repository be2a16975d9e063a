/*
 * Sets up a WebView to load a page, sends payment-scheme links to outside apps, and calls a
 * JavaScript function with app and user identifiers once a page on the configured site finishes
 * loading. It can also repaint the page body in a chosen color. Callers chain setWebSite and
 * setProgressBar before setUrl, because the clients that setUrl installs read mWebSite, userid,
 * jsMethod, color and pbNumber each time their callbacks fire. A page's file-upload request is
 * parked in WebViewActivity.mUploadCallbackAboveL, and a dialog then starts a camera or gallery
 * activity for result with request code 1. Cancelling or denying permission passes null to that
 * callback and clears it.
 */
package com.syberel.basedemeo.tool

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Patterns
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog

import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.showLog
import cn.torretia.newmymvpkotlin.tool.showToast
import cn.torretia.newmymvpkotlin.tool.webviewtool.DownloadProvider
import cn.torretia.permissions.manager.PermissionsManager

import com.syberel.basedemeo.activity.WebViewActivity

import java.io.File
import java.util.HashMap
import java.util.UUID

class WebViewTool {
    /**
     * Site address. While empty, link interception and the JavaScript call are both off. Otherwise
     * it is the Referer value and the host that isWebSitePage matches against.
     */
    private var mWebSite: String = ""
    /**
     * Captured in setUrl. The geolocation dialog and the camera and gallery branches rely on it,
     * and the latter two cast it to Activity.
     */
    private var context: Context? = null
    /**
     * Holds the numeric string derived in setWebSite, not the raw id passed in. It stays empty
     * until setWebSite runs, which keeps interception and injection off.
     */
    private var userid: String = ""
    private var jsMethod: String = ""
    private var color: String = ""
    /**
     * Updated by mWebChromeClient as pages load and hidden at 100 percent.
     */
    private var pbNumber: ProgressBar? = null
    fun setWebSite(
        mWebSite: String,
        userid: String = AppDisposition.userData.my_device_id,
        jsMethod: String = "getUserInfoFromAndroid"
    ): WebViewTool {
        this.mWebSite = mWebSite
        // UUID.fromString throws unless userid is in UUID form. The mask clears the sign bit, so
        // the text is always 0 to 2147483647, e.g. a hash of -5 becomes 2147483643.
        this.userid = (UUID.fromString(userid).hashCode() and 0x7fffffff).toString()
        this.jsMethod = jsMethod
        return this
    }

    fun setProgressBar(pbNumber: ProgressBar): WebViewTool {
        this.pbNumber = pbNumber
        return this
    }

    /**
     * Must run before any chrome callback that uses context. It applies the settings, starts the
     * load and installs both clients on the same WebView.
     */
    fun setUrl(url: String, wvAgreement: WebView, color: String = "") {
        context = wvAgreement.context
        this.color = color
        val mSettings = wvAgreement.getSettings()
        // An https page will not load http subresources.
        mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        mSettings.useWideViewPort = true// 设定支持viewport
        mSettings.loadWithOverviewMode = true

        // Required by both evaluateJavascript in onPageFinished and the javascript: URL in
        // setWebViewBg.
        mSettings.javaScriptEnabled = true
        //是否支持缩放
        mSettings.setSupportZoom(false);
        //设置是否增加页面的缩放控件
        mSettings.builtInZoomControls = false
        //设置是否显示缩放控件
        mSettings.displayZoomControls = false
        //设置是否支持多窗口
        mSettings.setSupportMultipleWindows(false)
        //支持是否允许通过javascript打开新的窗口
        mSettings.javaScriptCanOpenWindowsAutomatically = true
        //支持是否提高页面渲染的优先级
        mSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        //设置网页缓存
        mSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        //允许访问文件数据
        mSettings.setAllowContentAccess(true)
        mSettings.setAllowFileAccess(true) // 允许访问文件
        //DOM storage API 是HTML5提供的新特性，提供了一个超越 cookie 的持久保存客户端数据
        //setdomStorageEnabled(true) 为 WebView 启用 DOM storage API
        mSettings.domStorageEnabled = true
        // 设置允许JS弹窗
        mSettings.javaScriptCanOpenWindowsAutomatically = true
        /*
         * WebView可以加载图像资源。可以阻止这些图像的所有网络请求
         * 一个页面获取图像那里可以方便的呈现URL和显示已下载图像。 ture 屏蔽和false
         */
        mSettings.blockNetworkImage = false // 是否阻止网络图像
        mSettings.defaultTextEncodingName = "utf-8";//设置编码格式
        mSettings.setLoadsImagesAutomatically(true) // 支持自动加载图片
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        wvAgreement.setHorizontalScrollBarEnabled(false) //水平不显示
        wvAgreement.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        wvAgreement.loadUrl(url)
        wvAgreement.setWebChromeClient(mWebChromeClient)

        // Its callbacks read the fields at call time, so a later setWebSite call on this instance
        // changes their behavior.
        wvAgreement.webViewClient = object : WebViewClient() {
            // Overrides links only when jsMethod, userid and mWebSite are all set. Each path
            // inside that branch returns true, so the WebView never loads the original request
            // itself. Returning false lets it load normally.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (jsMethod.isNotEmpty() && userid.isNotEmpty() && mWebSite.isNotEmpty()) {
                    // Hands this scheme to whichever app is registered for it via ACTION_VIEW.
                    if (url?.startsWith("weixin://wap/pay?") ?: false) {
                        //微信支付链接交给系统打开
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        view?.context?.startActivity(intent)
                        return true
                    } else if (url?.startsWith("alipays:") ?: false || url?.startsWith("alipay") ?: false) {
                        try {
                            //自定义的schem啦直接通过intent打开相应的app吧。
                            view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: Exception) {
                            // Reached when startActivity throws because no app handles the scheme.
                            // The dialog offers to open a download page in a browser instead.
                            AlertDialog.Builder(view?.context!!)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装") { dialog, which ->
                                    view?.context?.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://d.alipay.com")
                                        ));
                                }
                                .setNegativeButton("取消", null).show();
                        }
                        return true;
                    } else if (!url!!.startsWith("http") && !url.startsWith("https")) {
                        // Any other non-http scheme, e.g. tel: or mailto:, is dropped without
                        // loading anything.
                        return true;
                    }
                    //微信支付页面加载时为请求添加referer
                    if (url.contains("https://wx.tenpay.com")) {
                        // The page is reloaded with a Referer header carrying mWebSite, since a
                        // plain override cannot add headers.
                        val extraHeaders = HashMap<String, String>();
                        extraHeaders.put("Referer", mWebSite)
                        view?.loadUrl(url, extraHeaders);
                    } else view?.loadUrl(url)
                    return true
                }
                // Fields not configured, so the WebView handles the URL itself.
                return false
            }

            // Repaints the background, then calls jsMethod only when the finished page's host
            // matches mWebSite's. With the defaults this evaluates, for example,
            // getUserInfoFromAndroid('<applicationId>','2147483643','<FLAVOR>'), and the returned
            // value is only logged.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (view == null) return
                view.setWebViewBg()
                if (jsMethod.isNotEmpty() && userid.isNotEmpty() && mWebSite.isNotEmpty() && isWebSitePage(url)) {
                    view.evaluateJavascript(
                        "javascript:$jsMethod('${AppDisposition.applicationId}','${userid}','${AppDisposition.FLAVOR}')"
                    ) { value ->
                        showLog("onReceiveValue :---$value", "WebviewLog")
                    }
                }
            }

            // Also fires for in-page history changes, so the color is reapplied after those
            // navigations too.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                if (null != view) view.setWebViewBg()
            }
        }
    }

    /**
     * Compares hosts only, case-insensitively; scheme, port and path are ignored, and a subdomain
     * does not match its parent. A value with no scheme parses with a null host, so it is parsed
     * again with a leading "//" to make its first segment the host. A null or empty url, or a site
     * with no host, yields false.
     */
    private fun isWebSitePage(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val siteHost = Uri.parse(mWebSite).host ?: Uri.parse("//$mWebSite").host
        val pageHost = Uri.parse(url).host
        return !siteHost.isNullOrEmpty() && siteHost.equals(pageHost, ignoreCase = true)
    }

    /**
     * Does nothing when color is empty. Otherwise it sets the body background through a
     * javascript: URL, so color must be a CSS color value. It runs on title, finish and history
     * events because each new document starts with its own style.
     */
    private fun WebView.setWebViewBg() {
        if (color.isNotEmpty())
            loadUrl(
                "javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='$color'};getSub();"
            )
    }


    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onProgressChanged(
            view: WebView, newProgress: Int
        ) {
            // Nothing in this class sets the bar visible again, so it stays gone once any load
            // reaches 100.
            pbNumber?.progress = newProgress
            if (newProgress >= 100) pbNumber?.visibility = View.GONE
        }

        override fun onReceivedTitle(
            view: WebView,
            title: String
        ) {
            // The title usually arrives before onPageFinished, so the color shows earlier.
            view.setWebViewBg()
            Patterns.WEB_URL.matcher(title).matches()
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Kept statically so the activity's result handling can reach it. Returning true means
            // the WebView waits for this callback to be invoked, either with the chosen Uris or
            // with null.
            WebViewActivity.mUploadCallbackAboveL = filePathCallback
            takePhotoOrChoseFile(webView.context)
            return true
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
            // Needs context, set by setUrl.
            val builder = AlertDialog.Builder(context!!)
            builder.setTitle("位置信息")
            builder.setMessage("${origin}允许获取您的地理位置信息吗？")
            // The third argument, retain, is true, so the WebView remembers the answer for this
            // origin and may not prompt again.
            builder.setCancelable(true)
                .setPositiveButton("允许") { dialog, id -> callback(origin, true, true) }
                .setNegativeButton("不允许") { dialog, id -> callback(origin, false, true) }
            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * 拍照或选择文件
     */
    private fun takePhotoOrChoseFile(mContext: Context) {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle("选择")
        builder
            .setOnCancelListener {
                //取消后，传递null
                WebViewActivity.mUploadCallbackAboveL?.onReceiveValue(null)
                // Completes the pending request. A file chooser callback that is never answered
                // keeps the page's file input from opening again.
                WebViewActivity.mUploadCallbackAboveL = null
            }
            .setItems(
                arrayOf("相机", "相册")
            ) { dialog, which ->
                if (which == 0) { //相机
                    // Item index 0 is the camera entry; any other index goes to the gallery. Both
                    // branches cast the context field rather than mContext.
                    xiangji(context as Activity)
                } else { //相册
                    xiangce(context as Activity)
                }
            }
        builder.show()
    }

    /**
     * 相册
     *
     * @param mContext
     */
    private fun xiangce(mContext: Activity) {
        // On grant, opens an image picker for result. On denial, it answers the pending callback
        // with null.
        PermissionsManager
            .init()
            .setPermissionsData("相册功能，获取设备照的照片，您选择需要的照片上传给客服，所以我们需要您的存储权限。", emptyList())
            .setPermissionsSdList(true)
            .request(mContext) { granted ->
                if (granted) {
                    //相册
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    // Limits results to content that can be opened as a stream.
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "image/*"
                    // The result returns to the Activity with request code 1, the same code the
                    // camera path uses.
                    mContext.startActivityForResult(
                        Intent.createChooser(intent, "File Browser"),
                        1
                    )
                } else {
                    //未授权时，传递null
                    WebViewActivity.mUploadCallbackAboveL?.onReceiveValue(null)
                    // Clearing it lets the next onShowFileChooser store a new callback.
                    WebViewActivity.mUploadCallbackAboveL = null
                    showToast("没有获取到权限，我们无法为您服务哦")
                }

            }

    }

    /**
     * 相机
     *
     * @param mContext
     */
    private fun xiangji(mContext: Activity) {
        // Asks for CAMERA through PermissionsManager. On grant, starts a full-size capture into a
        // new file.
        PermissionsManager
            .init()
            .setPermissionsData("相机功能，您拍照之后，我们获取设备上刚刚拍照的照片上传给客服。所以我们需要您的相机、存储权限。", listOf(Manifest.permission.CAMERA))
            .setPermissionsSdList()
            .request(mContext) { granted ->
                if (granted) {
                    //拍照
                    val cameraFile = File(
                        Environment.getExternalStorageDirectory()
                            .path + "/" + SystemClock.currentThreadTimeMillis() + ".jpg"
                    )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //通过FileProvider创建一个content类型的Uri
                        WebViewActivity.imageUri = DownloadProvider.getUriForFile(
                            mContext,
                            DownloadProvider.getAuthor(mContext),
                            cameraFile
                        )
                    } else WebViewActivity.imageUri = Uri.fromFile(
                        cameraFile
                    )

                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // With EXTRA_OUTPUT the camera writes the full image to imageUri rather than
                    // returning a thumbnail. imageUri is stored statically so the result handler
                    // can read it.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, WebViewActivity.imageUri)

                    mContext.startActivityForResult(
                        intent,
                        1
                    )
                } else {
                    //未授权时，传递null
                    WebViewActivity.mUploadCallbackAboveL?.onReceiveValue(null)
                    // Same denial handling as the gallery path.
                    WebViewActivity.mUploadCallbackAboveL = null
                    showToast("没有获取到权限，我们无法为您服务哦")
                }

            }
    }
}
