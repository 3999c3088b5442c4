package com.daltatix.yhyyb.web.unified

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 通用网页视图（layout_wz_webview 中使用）：开启 JS，页面内跳转留在本 View
 */
@SuppressLint("SetJavaScriptEnabled")
class UnifiedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
    }
}
