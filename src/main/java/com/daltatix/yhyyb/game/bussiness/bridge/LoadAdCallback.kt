package com.daltatix.yhyyb.game.bussiness.bridge

import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.JsCallbackHandler
import org.json.JSONObject

class LoadAdCallback(
    val handler: JsCallbackHandler,
    val bridge: WebBridgeInterfaceImp,
) : EventListener {
    override fun callback(jsonObject: JSONObject) {
        handler.setProgressData(jsonObject.toString())
        bridge.try2ScreenCheck(jsonObject);
    }

}
