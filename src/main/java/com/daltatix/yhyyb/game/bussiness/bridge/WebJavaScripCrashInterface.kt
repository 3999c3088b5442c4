package com.daltatix.yhyyb.game.bussiness.bridge

import android.webkit.JavascriptInterface
import com.talratra.guang.adsource.mediatomsource.Logger3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class WebJavaScripCrashInterface {
    private val TAG = com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("")
    private val appScope = CoroutineScope(Dispatchers.Main)

    @JavascriptInterface
    fun printLog(strMsg: String?) {
        Logger3.logWithTag(TAG, strMsg.toString())
    }

    @JavascriptInterface
    fun reportJSException(strMsg: String?) {
        if (strMsg != null) {
            appScope.launch {
                try {
                    val dataObj = JSONObject(strMsg)
                    dataObj.optString(com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue(""), "")
                    dataObj.optString(com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue(""), "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

    }
}
