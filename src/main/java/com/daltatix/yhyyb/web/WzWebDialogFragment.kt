package com.daltatix.yhyyb.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ThreadUtils
import com.daltatix.yhyyb.databinding.PageWzWebviewBinding
import com.daltatix.yhyyb.web.business.WzWebView
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 网页弹窗：整屏显示参数中的链接；网页调 goBack 时关闭
 */
open class WzWebDialogFragment : DialogFragment() {

    companion object {
        /** 弹窗网页调用本弹窗方法所用的 JS 对象名 */
        const val JS_NAME = "wzWebDialog"
    }

    private var _binding: PageWzWebviewBinding? = null
    protected val binding: PageWzWebviewBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PageWzWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.wzWebView
        webView.addLifecycleObserver(viewLifecycleOwner)
        webView.goBackHandler = WzWebView.GoBackHandler { dismissAllowingStateLoss() }
        webView.addJavascriptInterface(DialogJsInterface(), JS_NAME)
        val url = arguments?.getString(StringHelper.decode("")) ?: return
        webView.loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** 红包金额变化（网页上报），子类同步给游戏 */
    open fun updateRedPacketAmount(amount: Double) {
    }

    private inner class DialogJsInterface {
        @JavascriptInterface
        fun updateRedPacketAmount(amount: Double) {
            ThreadUtils.runOnUiThread { this@WzWebDialogFragment.updateRedPacketAmount(amount) }
        }
    }
}
