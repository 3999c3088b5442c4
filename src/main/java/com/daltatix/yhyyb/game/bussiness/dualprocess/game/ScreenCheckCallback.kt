package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import com.daltatix.yhyyb.game.bussiness.bridge.WebBridgeInterfaceImp
import android.content.Context
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.SdkPreferences
import com.talratra.guang.adsource.mediatomsource.GameProcessBridgeHolder
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import kotlin.jvm.functions.Function3
import org.json.JSONObject

class ScreenCheckCallback(
    private val imp: WebBridgeInterfaceImp,
    private val jsonObject: JSONObject
) : Function3<Boolean, String, String, Unit> {
    override operator fun invoke(isScreenLock: Boolean, info: String, result: String) {
        if (isScreenLock) {
            val context: Context? = WebBridgeInterfaceImp.getCallback(imp).getContextInstance()

            if (context != null) {
                val s = GameProcessBridgeHolder.find(context.toString())
                val jo = JSONObject()
                jo.put(
                    StringDecoder.fetchValue(""),
                    jsonObject.optString(StringDecoder.fetchValue(""), "")
                )
                jo.put(
                    StringDecoder.fetchValue(""),
                    jsonObject.optInt(StringDecoder.fetchValue(""), -1)
                )
                jo.put(StringDecoder.fetchValue(""), true)
                jo.put(StringDecoder.fetchValue(""), info)
                jo.put(StringDecoder.fetchValue(""), s?.config?.sourceKey ?: "")
                jo.put(StringDecoder.fetchValue(""), s?.config?.sourceType ?: "")
                EventReporter.send(StringDecoder.fetchValue(""), jo)
            }

            if (result.length > 0) {
                SdkPreferences.incrementGameProcessCounter()
                val key = StringDecoder.fetchValue("")
                val value = JSONObject()
                value.put(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                value.put(StringDecoder.fetchValue(""), result)

                imp.forwardRequest(key, value.toString())
            }
        }
    }
}
