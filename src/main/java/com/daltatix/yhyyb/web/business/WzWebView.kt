package com.daltatix.yhyyb.web.business

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.BaseEventListener
import com.talratra.guang.adsource.mediatomsource.GameJsBridge
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.WebJsBridge
import com.talratra.guang.base.beans.ali.AliLoginResult
import java.net.URL

/**
 * 业务网页：开启 JS，页面内跳转留在本 View；网页通过 JS 对象 [JS_NAME] 把消息交给业务代理
 * （postMessage → onMessage，setVisible → onVisibilityChanged，如接管返回键）。
 * 同时注册 H5 的 JS 桥 WebJsBridge（名 WebJsBridge.NAME）与游戏/福利页的 JS 桥 GameJsBridge（名 [GAME_JS_NAME]）。
 */
@SuppressLint("SetJavaScriptEnabled")
class WzWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    companion object {
        const val JS_NAME = "wzBusiness"

        /** 页面里调用 GameJsBridge 方法所用的 JS 对象名 */
        const val GAME_JS_NAME = "GameJsBridge"
    }

    /** 网页请求返回（WebJsBridge.goBack）时由宿主处理，如弹窗关闭自己 */
    fun interface GoBackHandler {
        fun onGoBack()
    }

    var goBackHandler: GoBackHandler? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private var businessDelegate: BaseEventListener? = null

    private val webActionListener = object : WebJsBridge.WebActionListener {
        override fun onWxAuth() {
            mainHandler.post {
                WanUtil.loginWechat(context, ResultCallback<Boolean> { success, _, _, _ -> if (success) reload() })
            }
        }

        override fun onAlipayAuth() {
            mainHandler.post {
                val activity = ActivityUtils.getActivityByContext(context) ?: return@post
                WanUtil.loginAli(activity, ResultCallback<AliLoginResult> { success, _, _, _ -> if (success) reload() })
            }
        }

        override fun onGoBack(isBackLastActivity: Boolean) {
            val handler = goBackHandler
            when {
                handler != null -> handler.onGoBack()
                !isBackLastActivity && canGoBack() -> goBack()
                else -> ActivityUtils.getActivityByContext(context)?.finish()
            }
        }

        /** 下载图片存入系统相册 */
        override fun onSaveImg2Album(imgUrl: String) {
            val resolver = context.applicationContext.contentResolver
            ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
                override fun doInBackground(): Boolean {
                    if (URL(imgUrl).protocol !in setOf("http", "https")) return false
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, "img_${System.currentTimeMillis()}.png")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    }
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                    val out = resolver.openOutputStream(uri) ?: return false
                    out.use { o -> URL(imgUrl).openStream().use { it.copyTo(o) } }
                    return true
                }

                override fun onSuccess(result: Boolean) {
                }
            })
        }
    }

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
        addJavascriptInterface(BusinessJsInterface(), JS_NAME)
        addJavascriptInterface(WebJsBridge(webActionListener), WebJsBridge.NAME)
        addJavascriptInterface(GameJsBridge(), GAME_JS_NAME)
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
