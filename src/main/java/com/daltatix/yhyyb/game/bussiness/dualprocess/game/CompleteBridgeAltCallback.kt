/*
 * Relays the completion value, null included, straight to the wrapped JsCallback.
 */
package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import com.talratra.guang.adsource.mediatomsource.BridgeCallbacks
import com.talratra.guang.adsource.mediatomsource.JsCallback

class CompleteBridgeAltCallback(private val callback: JsCallback) : BridgeCallbacks.Callback() {
    override fun complete(retValue: String?) {
        callback.complete(retValue)
    }

    /**
     * Progress updates are dropped; the wrapped callback never sees them.
     */
    override fun setProgressData(value: String?) {
    }
}
