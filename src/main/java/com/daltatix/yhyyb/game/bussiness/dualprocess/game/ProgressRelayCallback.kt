/*
 * Relays both the final value and every progress update, unchanged, to the wrapped JsCallback.
 */
package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import com.talratra.guang.adsource.mediatomsource.BridgeCallbacks
import com.talratra.guang.adsource.mediatomsource.JsCallback

class ProgressRelayCallback(private val callback: JsCallback) : BridgeCallbacks.Callback() {
    override fun complete(retValue: String?) {
        callback.complete(retValue)
    }

    /**
     * Null progress values are forwarded as well; nothing is filtered.
     */
    override fun setProgressData(value: String?) {
        callback.setProgressData(value)
    }
}
