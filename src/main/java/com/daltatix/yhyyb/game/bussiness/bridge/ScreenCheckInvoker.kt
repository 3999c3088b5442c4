package com.daltatix.yhyyb.game.bussiness.bridge

import android.content.Context
import com.talratra.guang.adsource.mediatomsource.GameProcessBridge
import com.talratra.guang.adsource.mediatomsource.GameProcessBridgeHolder
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.SdkPreferences
import com.talratra.guang.adsource.mediatomsource.StringHelper
import org.json.JSONObject

internal class ScreenCheckInvoker(
    private val bridge: WebBridgeInterfaceImp,
    private val jsonObject: JSONObject
) : (Boolean, String, String) -> Unit {
    override fun invoke(success: Boolean, checkType: String, screenCheckData: String) {
        if (success) {
            bridge.iBridgeCallback.getContextInstance()?.let { context: Context ->
                val displayedId = jsonObject
                val adSourceInfo: GameProcessBridge? = GameProcessBridgeHolder.find(context.toString())
                val eventMap = JSONObject()
                eventMap.put(StringHelper.fetchValue(""), displayedId.optString(StringHelper.fetchValue(""), ""))
                eventMap.put(StringHelper.fetchValue(""), displayedId.optInt(StringHelper.fetchValue(""), -1))
                eventMap.put(StringHelper.fetchValue(""), checkType)
                eventMap.put(StringHelper.fetchValue(""), adSourceInfo?.config?.sourceKey ?: "")
                eventMap.put(StringHelper.fetchValue(""), adSourceInfo?.config?.sourceType ?: "")
                EventReporter.send(StringHelper.fetchValue(""), eventMap)
            }

            if (screenCheckData.isNotEmpty()){
                SdkPreferences.incrementDefaultCounterD()
                bridge.bridgeInterfaceProxy.webScreenCheckUpload(
                    JSONObject().apply {
                        put(
                            StringHelper.fetchValue(""),
                            StringHelper.fetchValue("")
                        )
                        put(StringHelper.fetchValue(""), screenCheckData)
                    }
                )
            }
        }
    }

}
