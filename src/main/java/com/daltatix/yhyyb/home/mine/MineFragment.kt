package com.daltatix.yhyyb.home.mine

import android.os.Bundle
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.daltatix.yhyyb.utils.WanUtil
import com.daltatix.yhyyb.web.WzWebViewFragment
import com.talratra.guang.adsource.mediatomsource.AppLogger
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import java.util.Locale

class MineFragment : WzWebViewFragment() {

    companion object {
        @JvmField
        val JS_ACTIVITY_ON_HOME_TAB_SWITCH: String =
            StringDecoder.fetchValue("")

        fun newInstance(): MineFragment {
            val url = WanUtil.buildPageNameUrl(AdSdk.getApplication(), "")
            val fragment = MineFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.fetchValue(""), url)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun lazyInitData() {
        super.lazyInitData()
        loadUrl()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
        activity?.let { KeyboardUtils.unregisterSoftInputChangedListener(it.window) }
    }

    fun onHomeTabSwitch(preTab: String?) {
        if (view == null) return
        val js = String.format(
            Locale.getDefault(),
            JS_ACTIVITY_ON_HOME_TAB_SWITCH,
            preTab, StringDecoder.fetchValue("")
        )
        Log.i(
            StringDecoder.fetchValue(""),
            StringDecoder.fetchValue("") + js
        )
        binding.wzWebView.evaluateJavascript(js)
    }

    override fun onPause() {
        super.onPause()
        view?.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            KeyboardUtils.registerSoftInputChangedListener(it) { height ->
                // keyboard hidden: drop focus from the page
                if (height == 0) {
                    this.view?.clearFocus()
                }
            }
        }
    }
}
