package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import com.talratra.guang.adsource.mediatomsource.BridgeCallbacks
import com.talratra.guang.adsource.mediatomsource.JsCallback as ResultCallback
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import org.json.JSONObject

class FalseOnNullResultForwarder(private val d: ResultCallback) : BridgeCallbacks.Callback() {
    override fun complete(retValue: String?) {
        var retValue = retValue
        if (retValue == null) {
            val jo = JSONObject()
            jo.put(StringDecoder.fetchValue(""), false)
            retValue = jo.toString()
        }
        d.complete(retValue)
    }

    override fun setProgressData(value: String?) {}
}
