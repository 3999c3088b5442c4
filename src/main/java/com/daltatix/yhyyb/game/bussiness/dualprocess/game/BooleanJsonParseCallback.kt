/*
 * Turns a bridge reply whose field holds nested JSON text into one boolean string for the wrapped
 * JsCallback; a null, blank or unparsable reply ends in its no-argument complete.
 */
package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import com.talratra.guang.adsource.mediatomsource.BridgeCallbacks
import com.talratra.guang.adsource.mediatomsource.JsCallback
import com.talratra.guang.adsource.mediatomsource.StringHelper
import org.json.JSONObject

class BooleanJsonParseCallback(private val callback: JsCallback) : BridgeCallbacks.Callback() {
    override fun complete(retValue: String?) {
        retValue?.apply {
            try {
                val jsonObject = JSONObject(this)
                val data = jsonObject.optString(StringHelper.fetchValue("VFhSTg=="))
                if (data.isNullOrBlank().not()) {
                    // The field holds JSON as text, so it is parsed a second time to reach the
                    // inner object.
                    val result =
                        JSONObject(data).optJSONObject(StringHelper.fetchValue("UlZCVg=="))
                    if (result != null) {
                        // An absent boolean key reports "false".
                        callback.complete(result.optBoolean(StringHelper.fetchValue("UF5aQ11L"), false).toString())
                    } else {
                        callback.complete()
                    }
                } else {
                    callback.complete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback.complete()
            }
        } ?: callback.complete()
    }

    override fun setProgressData(value: String?) {
    }
}
