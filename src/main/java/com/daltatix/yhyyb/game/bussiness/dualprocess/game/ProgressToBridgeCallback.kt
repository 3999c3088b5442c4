/*
 * Relays completion and progress to the wrapped JsCallback, and also hands each non-null progress
 * value to WebBridgeInterfaceImp.applyScreenCheckOf with the given bridge.
 */
package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import com.daltatix.yhyyb.game.bussiness.bridge.WebBridgeInterfaceImp
import com.talratra.guang.adsource.mediatomsource.BridgeCallbacks
import com.talratra.guang.adsource.mediatomsource.JsCallback

class ProgressToBridgeCallback(
    private val callback: JsCallback,
    private val bridge: WebBridgeInterfaceImp
) : BridgeCallbacks.Callback() {
    override fun complete(retValue: String?) {
        callback.complete(retValue)
    }

    override fun setProgressData(value: String?) {
        // The JsCallback is notified before the bridge, and a null value reaches only the
        // JsCallback.
        callback.setProgressData(value)
        value?.let { WebBridgeInterfaceImp.applyScreenCheckOf(bridge, it) }
    }
}
