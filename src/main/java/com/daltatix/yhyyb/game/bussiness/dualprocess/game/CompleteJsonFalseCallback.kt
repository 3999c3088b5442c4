/*
 * Forwards a non-null completion value unchanged and substitutes a small JSON object holding one
 * false flag when the value is null.
 */
package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import com.talratra.guang.adsource.mediatomsource.BridgeCallbacks
import com.talratra.guang.adsource.mediatomsource.JsCallback
import com.talratra.guang.adsource.mediatomsource.StringHelper
import org.json.JSONObject

class CompleteJsonFalseCallback(private val callback: JsCallback) : BridgeCallbacks.Callback() {
    override fun complete(retValue: String?) {
        retValue?.let {
            callback.complete(retValue)
        } ?: run {
            // The substitute is built fresh on each null reply and sent as its JSON text.
            callback.complete(
                JSONObject().apply {
                    put(StringHelper.fetchValue("VF5YUw=="), false)
                }.toString()
            )
        }
    }

    override fun setProgressData(value: String?) {
    }
}
