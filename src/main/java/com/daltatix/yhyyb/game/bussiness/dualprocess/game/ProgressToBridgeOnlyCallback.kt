/*
 * Ignores completion, and forwards each progress value to the wrapped JsCallback and, when
 * non-null, to WebBridgeInterfaceImp.applyScreenCheckOf with the given bridge.
 */
package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import com.daltatix.yhyyb.game.bussiness.bridge.WebBridgeInterfaceImp
import com.talratra.guang.adsource.mediatomsource.BridgeCallbacks
import com.talratra.guang.adsource.mediatomsource.JsCallback

class ProgressToBridgeOnlyCallback(
    private val callback: JsCallback,
    private val bridge: WebBridgeInterfaceImp
) : BridgeCallbacks.Callback() {
    /**
     * Completion is dropped, so only progress leaves this class.
     */
    override fun complete(retValue: String?) {
    }

    override fun setProgressData(value: String?) {
        callback.setProgressData(value)
        value?.let { WebBridgeInterfaceImp.applyScreenCheckOf(bridge, it) }
    }
}
