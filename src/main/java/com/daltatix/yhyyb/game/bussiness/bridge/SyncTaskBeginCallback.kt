package com.daltatix.yhyyb.game.bussiness.bridge

import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.JsCallbackHandler
import org.json.JSONObject

class SyncTaskBeginCallback(val handler: JsCallbackHandler) : EventListener {
    override fun callback(jsonObject: JSONObject) {
        handler.complete(jsonObject.toString())
    }
}
