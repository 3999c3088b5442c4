/*
 * Implements EventListener by handing every JSON result to the BridgeHandler given at
 * construction.
 */
package com.daltatix.yhyyb.game.bussiness.bridge

import com.talratra.guang.adsource.mediatomsource.BridgeHandler
import com.talratra.guang.adsource.mediatomsource.EventListener
import org.json.JSONObject

class WebBridgeInterfaceImpGetCpBallActionCallback(private val handler: BridgeHandler) :
    EventListener {
    override fun callback(jsonObject: JSONObject) {
        // No field is read or checked; the full serialized object is delivered.
        handler.complete(jsonObject.toString())
    }
}
