package com.daltatix.yhyyb.web

import android.view.LayoutInflater
import android.view.ViewGroup
import com.biz.base.page.ViewPagerLazyFragment
import com.daltatix.yhyyb.databinding.PageWzWebviewBinding
import com.talratra.guang.adsource.mediatomsource.StringDecoder

/**
 * 网页 Tab：参数中的链接在首次可见时由子类 lazyInitData() 调 loadUrl() 加载
 */
open class WzWebViewFragment : ViewPagerLazyFragment<PageWzWebviewBinding>() {

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): PageWzWebviewBinding {
        return PageWzWebviewBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
    }

    override fun initData() {
        binding.wzWebView.addLifecycleObserver(viewLifecycleOwner)
    }

    fun loadUrl() {
        val url = arguments?.getString(StringDecoder.fetchValue("")) ?: return
        binding.wzWebView.loadUrl(url)
    }
}
