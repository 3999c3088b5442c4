/*
 * Exposes app and device queries and navigation actions to JavaScript running in a WebView. Each
 * @JavascriptInterface method logs its arguments under LOG_TAG and then either returns an answer
 * or hands the action off. Booleans go back to the page as 1 or 0, and structured data goes back
 * as JSON strings. Actions that change the UI are posted to the main thread through ThreadUtils
 * and aimed at whatever activity is on top at that moment. Auth and image-save requests go to the
 * WebActionListener supplied by the host.
 */
package com.talratra.guang.adsource.mediatomsource

import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.daltatix.yhyyb.utils.WanUtil
import com.daltatix.yhyyb.web.CommonWebDialogFragment
import com.daltatix.yhyyb.web.WzWebViewActivity
import org.json.JSONException
import org.json.JSONObject

class WebJsBridge(private val listener: WebActionListener) {

    /**
     * The host implements these. WebView calls bridge methods on a background thread, not the main
     * thread; onGoBack is always posted to the main thread, but onWxAuth, onAlipayAuth and
     * onSaveImg2Album are called directly on the bridge thread.
     */
    interface WebActionListener {
        fun onWxAuth()
        fun onAlipayAuth()
        fun onGoBack(isBackLastActivity: Boolean)
        fun onSaveImg2Album(imgUrl: String)
    }

    @JavascriptInterface
    fun appInfo(): String {
        // Packs app name, version name, version code and package name into one JSON object,
        // returned as a string; the keys come from StringDecoder.
        return JSONObject().apply {
            put(StringDecoder.decode(""), AppUtils.getAppName())
            put(StringDecoder.decode(""), AppUtils.getAppVersionName())
            put(StringDecoder.decode(""), AppUtils.getAppVersionCode())
            put(StringDecoder.decode(""), AppUtils.getAppPackageName())
        }.toString()
    }

    @JavascriptInterface
    fun hasActionBar(): Int {
        // Always reports 0 to the page.
        return 0
    }

    /**
     * 获取网络头部参数
     */
    @JavascriptInterface
    fun getNetHeadString(): String {
        // Builds the base request parameters for the application context and returns their
        // toString form, which is also logged.
        val head = UrlBuilder.buildBaseParams(AdSdk.getApplication())
        val netHeadStr = head.toString()

        Logger4.log(LOG_TAG, StringDecoder.decode("") + netHeadStr)
        return netHeadStr
    }

    /**
     * 用于js跳转到外部打开
     */
    @JavascriptInterface
    fun openBrowser(url: String) {
        Logger4.log(LOG_TAG, StringDecoder.decode("") + url)
        WanUtil.openUrlInBrowser(url)
    }

    /**
     * 检查app是否安装
     */
    @JavascriptInterface
    fun checkAppInstalled(packageName: String): Int {
        val isInstalled = DeviceInfo.isAppInstalled(AdSdk.getApplication(), packageName)
        Logger4.log(LOG_TAG, StringDecoder.decode("") + packageName + StringDecoder.decode("") + isInstalled)
        // Turns the Boolean from DeviceInfo into 1 or 0 for the page.
        return if (isInstalled) 1 else 0
    }

    @JavascriptInterface
    fun trackProfile(isCover: Boolean, propertiesJson: String) {
        Logger4.log(LOG_TAG, StringDecoder.decode("") + isCover + StringDecoder.decode("") + propertiesJson)
    }

    /**
     * h5页面上埋点
     */
    @JavascriptInterface
    fun track(eventName: String, propertiesJson: String) {
        Logger4.log(LOG_TAG, StringDecoder.decode("") + eventName + StringDecoder.decode("") + propertiesJson)
        // Both strings must be non-empty. A propertiesJson that is not valid JSON throws
        // JSONException in the constructor; it is printed and dropped, so the page's call still
        // returns normally.
        if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(propertiesJson)) {
            try {
                val properties = JSONObject(propertiesJson)
                TrackerHolder.getInstance().trackAndFlush(eventName, properties, false)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * h5页面上埋点
     * 高频埋点事件
     */
    @JavascriptInterface
    fun trackFrequent(eventName: String, propertiesJson: String) {
        Logger4.log(LOG_TAG, StringDecoder.decode("") + eventName + StringDecoder.decode("") + propertiesJson)
    }

    /**
     * web点击返回键
     */
    @JavascriptInterface
    fun goBack(isBackLastActivity: Boolean) {
        Logger4.log(LOG_TAG, StringDecoder.decode("") + isBackLastActivity)
        // Posting means goBack returns to JavaScript before onGoBack runs on the main thread.
        ThreadUtils.runOnUiThread { listener.onGoBack(isBackLastActivity) }
    }

    /**
     * h5页面上返回状态栏高度（单位：像素）
     */
    @JavascriptInterface
    fun getStatusBarHeight(): Int {
        // Read synchronously on the bridge thread and returned unchanged.
        val height = BarUtils.getStatusBarHeight()
        Logger4.log(LOG_TAG, StringDecoder.decode("") + height)
        return height
    }

    /**
     * h5页面上返回导航栏高度（单位：像素）
     */
    @JavascriptInterface
    fun getNavigationBarHeight(): Int {
        val height = BarUtils.getNavBarHeight()
        Logger4.log(LOG_TAG, StringDecoder.decode("") + height)
        return height
    }


    /**
     * 在应用内网页页面打开链接
     */
    @JavascriptInterface
    fun launchUrl(url: String, isFullScreen: Boolean, title: String?, isBackImmediately: Boolean, isFitsSystem: Boolean, bgColor: Int) {
        Logger4.log(LOG_TAG, StringDecoder.decode("") + url)
        // The call returns to JavaScript before the WzWebViewActivity starts, and openUrlOnTop
        // finds the top activity only when it runs.
        ThreadUtils.runOnUiThread { openUrlOnTop(url) }
    }

    /**
     * 用户隐私政策页
     */
    @JavascriptInterface
    fun launchPolicyAgreement() {
        Logger4.log(LOG_TAG, StringDecoder.decode(""))
        // Like launchUserAgreement and launchFeedback, this runs on the main thread and does
        // nothing if no activity is on top.
        ThreadUtils.runOnUiThread { openPolicyOnTop() }
    }

    /**
     * 用户协议
     */
    @JavascriptInterface
    fun launchUserAgreement() {
        Logger4.log(LOG_TAG, StringDecoder.decode(""))
        ThreadUtils.runOnUiThread { openUserAgreementOnTop() }
    }

    /**
     * 意见反馈
     */
    @JavascriptInterface
    fun launchFeedback() {
        Logger4.log(LOG_TAG, StringDecoder.decode(""))
        ThreadUtils.runOnUiThread { openFeedbackOnTop() }
    }

    @JavascriptInterface
    fun openNotification() {
        // Not posted to the main thread: NotificationHelper is called on the bridge thread with
        // the current top activity, and nothing happens if there is none.
        ActivityUtils.getTopActivity()?.let {
            NotificationHelper.openNotification(it)
        }
    }

    /**
     * 启动微信小程序
     */
    @JavascriptInterface
    fun launchWxProgram(wxProgramSourceId: String, requestId: String): Int {
        // WxProgramHelper's Boolean result is turned into 1 or 0, logged, and returned to the
        // page.
        Logger4.log(LOG_TAG, StringDecoder.decode("") + wxProgramSourceId + StringDecoder.decode("") + requestId)

        // 启动微信小程序
        val result = if (WxProgramHelper.launchWxProgram(wxProgramSourceId, requestId)) 1 else 0
        Logger4.log(LOG_TAG, StringDecoder.decode("") + result)

        return result
    }


    /**
     * 启动微信小程序
     */
    @JavascriptInterface
    fun launchWxProgramV2(wxProgramSourceId: String, requestId: String, extendParam: String): Int {
        // Same as launchWxProgram, but extendParam is passed through to launchWxProgramWithParam
        // unchanged.
        Logger4.log(LOG_TAG, StringDecoder.decode("") + wxProgramSourceId + StringDecoder.decode("") + requestId + StringDecoder.decode("") + extendParam)

        // 启动微信小程序
        val result = if (WxProgramHelper.launchWxProgramWithParam(wxProgramSourceId, requestId, extendParam)) 1 else 0
        Logger4.log(LOG_TAG, StringDecoder.decode("") + result)

        return result
    }



    /**
     * 启动指定包名的应用
     */
    @JavascriptInterface
    fun startApp(packageName: String) {
        Logger4.log(LOG_TAG, StringDecoder.decode("") + packageName)
        // Delegates directly on the bridge thread and returns nothing to the page.
        WxProgramHelper.startApp(packageName)
    }

    /**
     * 判断通知显示是否打开
     */
    @JavascriptInterface
    fun isNotificationEnabled(): Int {
        val isOpened = NotificationHelper.isNotificationEnabled()
        // Turns NotificationHelper's Boolean into 1 or 0.
        return if (isOpened)
            1
        else
            0
    }


    @JavascriptInterface
    fun requestPermissionPhoneState() {
        Logger4.log(LOG_TAG, StringDecoder.decode(""))
    }

    // -------------------------- 支付相关 --------------------------

    /**
     * 微信授权
     */
    @JavascriptInterface
    fun wxAuth() {
        Logger4.log(LOG_TAG, StringDecoder.decode(""))
        // Called directly on the bridge thread, so the host must switch to the main thread itself
        // before touching views; alipayAuth works the same way.
        listener.onWxAuth()
    }

    /**
     * 支付宝授权
     */
    @JavascriptInterface
    fun alipayAuth() {
        Logger4.log(LOG_TAG, StringDecoder.decode(""))
        listener.onAlipayAuth()
    }

    /**
     * The open*OnTop helpers look up the top activity when they run on the main thread, not when
     * the bridge call arrived, and return silently if there is none.
     */
    companion object {

        /**
         * Decoded once, when the class is loaded, and public for Java callers; LOG_TAG is decoded
         * the same way.
         */
        @JvmField
        val NAME: String = StringDecoder.decode("")

        private val LOG_TAG = StringDecoder.decode("")

        private fun openUrlOnTop(url: String) {
            val topActivity = ActivityUtils.getTopActivity() ?: return
            WzWebViewActivity.start(topActivity, url)
        }


        private fun openPolicyOnTop() {
            val topActivity = ActivityUtils.getTopActivity() ?: return
            PointStore.openPrivacyPolicy(topActivity)
        }

        private fun openUserAgreementOnTop() {
            val topActivity = ActivityUtils.getTopActivity() ?: return
            PointStore.openUserAgreement(topActivity)
        }

        private fun openFeedbackOnTop() {
            val topActivity = ActivityUtils.getTopActivity() ?: return
            PointStore.openFeedback(topActivity)
        }
    }


    /**
     * 保存图片到相册
     */
    @JavascriptInterface
    fun saveImg2Album(imgUrl: String) {
        Logger4.log(LOG_TAG, StringDecoder.decode("") + imgUrl)
        // Passed straight to the listener on the bridge thread.
        listener.onSaveImg2Album(imgUrl)
    }

    /**
     * 以弹窗打开网页
     */
    @JavascriptInterface
    fun launchUrlDialog(url: String, width: Int, height: Int, isCanceledOnTouchOutside: Boolean) {
        Logger4.log(LOG_TAG, StringDecoder.decode("") + url + StringDecoder.decode("") + width + StringDecoder.decode("") + height + StringDecoder.decode("") + isCanceledOnTouchOutside)
        // Shown through CommonWebDialogFragment.show, called directly on the bridge thread rather
        // than posted.
        CommonWebDialogFragment.show(url, isCanceledOnTouchOutside)
    }

    /**
     * 下载并安装
     */
    @Deprecated("暂不支持")
    @JavascriptInterface
    fun downloadAndInstall(url: String, packageName: String) {
        Logger4.log(LOG_TAG, StringDecoder.decode("") + url + StringDecoder.decode("") + packageName)
    }

    /**
     * 下载
     */
    @Deprecated("暂不支持")
    @JavascriptInterface
    fun download(url: String, packageName: String) {
        Logger4.log(LOG_TAG, StringDecoder.decode("") + url + StringDecoder.decode("") + packageName)
    }

    /**
     * 打开应用商店的app详情
     */
    @JavascriptInterface
    fun goStoreDetail(storePackageName: String, appPackageName: String): Int {
        Logger4.log(LOG_TAG, StringDecoder.decode("") + appPackageName + StringDecoder.decode("") + storePackageName)
        // The Int from WxProgramHelper.goStoreDetail goes back to the page unchanged.
        val result = WxProgramHelper.goStoreDetail(storePackageName, appPackageName)
        return result
    }

    /**
     * 下载并安装
     */
    @Deprecated("暂不支持")
    @JavascriptInterface
    fun downloadAndInstallV2(url: String, packageName: String, appName: String?) {
        Logger4.log(LOG_TAG, StringDecoder.decode("") + url + StringDecoder.decode("") + packageName + StringDecoder.decode(""))
    }
}
