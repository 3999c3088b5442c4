package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessGameProcessSdk
import com.daltatix.yhyyb.game.bussiness.fragment.GameBaseFragment
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.ReportLogger
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.HtmlLoader
import java.io.ByteArrayInputStream
import wendu.dsbridgex5.DWebView

abstract class GameProcessWebFragment: GameBaseFragment(){

    private var mUrl: String? = null

    var mWebView: DWebView? = null

    private var bError = false

    private fun initWebSetting() {
        Logger3.record(StringHelper.fetchValue(""), StringHelper.fetchValue("") + QbSdk.getTbsVersion(context));

        Logger3.record(StringHelper.fetchValue(""), StringHelper.fetchValue(if (mWebView?.x5WebViewExtension != null) "" else ""));
        val settings = mWebView?.getSettings()
        settings?.setAllowFileAccess(true)
        settings?.setAllowContentAccess(true)
        settings?.setAllowFileAccessFromFileURLs(false)
        settings?.setAllowUniversalAccessFromFileURLs(false)
        settings?.setMediaPlaybackRequiresUserGesture(false)
        settings?.setDomStorageEnabled(true)
        settings?.cacheMode = WebSettings.LOAD_DEFAULT
        mWebView?.setJavascriptInterface(bridgeInterface)
        WebView.setWebContentsDebuggingEnabled(GameBusinessGameProcessSdk.isOptionEnabled())
        mWebView?.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                super.onPageStarted(p0, p1, p2)
                bError = false
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                if (bError) {
                    showErrorViewFromGP()
                } else {
                    hideErrorViewFromGP()
                }

                sensorNeedTimeCy(StringHelper.fetchValue(""))

                if (shouldMonitorGame()) {
                    val action = StringHelper.fetchValue("")
                    mWebView?.evaluateJavascript(action)
                }
            }

            override fun onReceivedError(p0: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(p0, request, error);
                if (request?.isForMainFrame == true) {
                    ReportLogger.report(StringHelper.fetchValue("") + request.url + StringHelper.fetchValue("") + error?.errorCode + StringHelper.fetchValue("") + error?.description);
                    bError = true
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onRenderProcessGone(webView: WebView?, detail: WebViewClient.RenderProcessGoneDetail?): Boolean {
                return this@GameProcessWebFragment.onRenderProcessGone(webView, detail)
            }

            override fun shouldInterceptRequest(
                webView: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                val interceptAd = this@GameProcessWebFragment.shouldInterceptRequest(webView, request)
                if (interceptAd != null) {
                    return interceptAd
                }
                return super.shouldInterceptRequest(webView, request)
            }
        })
        mWebView?.setWebChromeClient(webChromeClient)
    }

    private fun initWebView() {
        mWebView = DWebView(requireContext())
        getWebViewContainer()?.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initWebSetting()
    }

    override fun getRootView(): View? {
        return null
    }

    override fun getFeedAdContainer(): ViewGroup? {
        return null
    }

    override fun setUserGenderVideoType(userGender: String) {}

    override fun setUserAgeVideoType(userAge: String) {}

    override fun setVideoQuestionListener(listener: EventListener) {}

    override fun pauseVideo() {
    }

    override fun resumeVideo() {
    }

    override fun playLastVideo() {
    }

    override fun playNextVideo() {
    }

    override fun reportAnswer(index: Int) {}

    override fun initView() {
        initWebView()
    }

    override fun showVideoView() {
    }

    override fun hideVideoView() {
    }

    override fun handleBackPressed() {}

    override fun showNoNetworkDialog() {}

    // Re-fetches matching pages itself and serves a modified copy of the document
    open fun shouldInterceptRequest(webView: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if (request != null && request.url.path?.contains(StringHelper.fetchValue(""), false) == true) {
            try {
                val startTime = SystemClock.elapsedRealtime()
                val doc = HtmlLoader.connect(request.url.toString()).get()
                doc.head().appendElement(StringHelper.fetchValue("")).attr(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                val byteArrayInputStream = ByteArrayInputStream(
                    doc.outerHtml().toByteArray()
                )
                ReportLogger.report(StringHelper.fetchValue("") + (SystemClock.elapsedRealtime() - startTime) + StringHelper.fetchValue("") + request.url)
                return WebResourceResponse(
                    StringHelper.fetchValue(""),
                    Charsets.UTF_8.name(),
                    200,
                    StringHelper.fetchValue(""),
                    emptyMap(),
                    byteArrayInputStream
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ReportLogger.logError(StringHelper.fetchValue("") + (e.message ?: ""))
            }
        }
        return null
    }

    open fun shouldMonitorGame(): Boolean {
        return false
    }

    abstract fun getWebViewContainer(): ViewGroup?

    open fun onConsoleMessage(consoleMessage: ConsoleMessage?) {

    }

    open fun onRenderProcessGone(
        webView: WebView?,
        renderProcessGoneDetail: WebViewClient.RenderProcessGoneDetail?
    ): Boolean {
        return false
    }


    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(p0: WebView?, p1: Int) {
            super.onProgressChanged(p0, p1)
        }

        override fun onReceivedTitle(p0: WebView?, p1: String?) {
            super.onReceivedTitle(p0, p1)
        }

        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            return if (GameBusinessGameProcessSdk.isOptionEnabled()) {
                super.onJsAlert(view, url, message, result)
            } else true
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            this@GameProcessWebFragment.onConsoleMessage(consoleMessage)
            return super.onConsoleMessage(consoleMessage)
        }
    }

    open fun loadUrl(url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        this.mUrl = url
        if (isAdded) {
            mWebView?.let {
                JSHookAop.loadUrl(it, mUrl!!)
                it.loadUrl(mUrl)
            }

            sensorNeedTimeCy(StringHelper.fetchValue(""))
        }
    }

    fun notifyOnPause() {
        mWebView?.evaluateJavascript(StringHelper.fetchValue(""))
    }

    fun notifyOnResume() {
        mWebView?.resumeTimers()
        mWebView?.evaluateJavascript(StringHelper.fetchValue(""))
    }

    override fun reload() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mWebView?.apply {
            stopLoading()
            setWebViewClient(null)
            setWebChromeClient(null)
            destroy()
            (parent as? ViewGroup)?.removeView(this)
        }
        mWebView = null
    }

    override fun evaluateJavascript(evaluateValue: String) {
        mWebView?.evaluateJavascript(evaluateValue)
    }
}
