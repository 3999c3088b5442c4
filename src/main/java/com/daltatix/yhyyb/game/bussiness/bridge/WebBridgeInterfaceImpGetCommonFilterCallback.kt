/*
 * Reads a string field, parses it as JSON, and reports one nested boolean flag to the handler as
 * text; missing data completes with no argument.
 */
package com.daltatix.yhyyb.game.bussiness.bridge

import com.talratra.guang.adsource.mediatomsource.BridgeHandler
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import org.json.JSONObject

class WebBridgeInterfaceImpGetCommonFilterCallback(private val handler: BridgeHandler) :
    EventListener {
    override fun callback(jsonObject: JSONObject) {
        val data = jsonObject.optString(StringDecoder.fetchValue("VFhSTg=="))
        // An absent key also lands here, since optString returns an empty string.
        if (data.isNullOrBlank()) {
            handler.complete()
            return
        }

        // Malformed text makes this throw JSONException out of callback.
        val js = JSONObject(data)
        val value = js.optJSONObject(StringDecoder.fetchValue("UlZCVg=="))
        if (value != null) {
            // A missing flag defaults to false, so the handler receives "false".
            handler.complete(value.optBoolean(StringDecoder.fetchValue("UF5aQ11L"), false).toString())
        } else {
            handler.complete()
        }
    }
}
