/*
 * Stores each event's serialized JSON as progress data on the handler, then passes the raw object
 * to the bridge's try2ScreenCheck.
 */
package com.daltatix.yhyyb.game.bussiness.bridge

import com.talratra.guang.adsource.mediatomsource.BridgeHandler
import com.talratra.guang.adsource.mediatomsource.EventListener
import org.json.JSONObject

class WebBridgeInterfaceImpDisplayVideoAdCallback(
    private val handler: BridgeHandler,
    private val bridge: WebBridgeInterfaceImp
) :
    EventListener {
    override fun callback(jsonObject: JSONObject) {
        // Unlike the sibling callbacks, this uses setProgressData rather than complete.
        handler.setProgressData(jsonObject.toString())
        bridge.try2ScreenCheck(jsonObject)
    }
}
