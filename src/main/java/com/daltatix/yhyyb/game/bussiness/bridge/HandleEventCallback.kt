package com.daltatix.yhyyb.game.bussiness.bridge

import com.talratra.guang.adsource.mediatomsource.EventListener
import org.json.JSONObject

class HandleEventCallback() : EventListener {
    override fun callback(jsonObject: JSONObject) {
        // The result of the event is ignored.
    }
}
