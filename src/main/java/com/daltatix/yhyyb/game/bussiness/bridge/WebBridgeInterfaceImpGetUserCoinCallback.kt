/*
 * Implements EventListener by forwarding each received JSON object to the wrapped BridgeHandler.
 */
package com.daltatix.yhyyb.game.bussiness.bridge

import com.talratra.guang.adsource.mediatomsource.BridgeHandler
import com.talratra.guang.adsource.mediatomsource.EventListener
import org.json.JSONObject

class WebBridgeInterfaceImpGetUserCoinCallback(private val handler: BridgeHandler) : EventListener {
    override fun callback(jsonObject: JSONObject) {
        // The whole object is passed through unfiltered as JSON text from toString.
        handler.complete(jsonObject.toString())
    }
}
