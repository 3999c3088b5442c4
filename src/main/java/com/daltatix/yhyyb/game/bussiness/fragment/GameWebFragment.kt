package com.daltatix.yhyyb.game.bussiness.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.tencent.smtt.sdk.WebViewClient
import wendu.dsbridgex5.DWebView

/**
 * 游戏网页页面（X5 内核）：加载参数里的地址，页面内跳转留在本页；页面可调用的 JS 桥由子类给出。
 */
abstract class GameWebFragment : Fragment() {

    protected var webView: DWebView? = null
        private set

    /** 注册给页面的 JS 桥对象，null 表示不注册 */
    protected abstract fun createBridge(): Any?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val web = DWebView(inflater.context)
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        web.setJavascriptInterface(createBridge())
        root.addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView = web
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(StringHelper.fetchValue(""))
        if (!url.isNullOrEmpty()) {
            webView?.loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        webView?.let {
            it.setJavascriptInterface(null)
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroyView()
    }
}
