package com.daltatix.yhyyb.web.business

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talratra.guang.adsource.mediatomsource.BaseEventListener

/**
 * 业务网页：开启 JS，页面内跳转留在本 View；网页通过 JS 对象 [JS_NAME] 把消息交给业务代理
 * （postMessage → onMessage，setVisible → onVisibilityChanged，如接管返回键）。
 */
@SuppressLint("SetJavaScriptEnabled")
class WzWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    companion object {
        const val JS_NAME = "wzBusiness"
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var businessDelegate: BaseEventListener? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
        addJavascriptInterface(BusinessJsInterface(), JS_NAME)
    }

    fun setBusinessDelegate(delegate: BaseEventListener?) {
        businessDelegate = delegate
    }

    /** 跟随页面生命周期：暂停/恢复，页面销毁时释放 */
    fun addLifecycleObserver(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                onPause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                businessDelegate = null
                stopLoading()
                (parent as? ViewGroup)?.removeView(this@WzWebView)
                destroy()
            }
        })
    }

    /** 在主线程执行一段 JS，不关心返回值 */
    fun evaluateJavascript(script: String) {
        mainHandler.post { evaluateJavascript(script, null) }
    }

    private inner class BusinessJsInterface {
        @JavascriptInterface
        fun postMessage(data: String) {
            mainHandler.post { businessDelegate?.onMessage(data) }
        }

        @JavascriptInterface
        fun setVisible(visible: Boolean) {
            mainHandler.post { businessDelegate?.onVisibilityChanged(visible) }
        }
    }
}
