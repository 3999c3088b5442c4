/*
 * Passes only progress updates through to the wrapped JsCallback.
 */
package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import com.talratra.guang.adsource.mediatomsource.BridgeCallbacks
import com.talratra.guang.adsource.mediatomsource.JsCallback

class ProgressOnlyRelayCallback(private val callback: JsCallback) : BridgeCallbacks.Callback() {
    /**
     * Completion is swallowed here, so the wrapped callback's complete is never called by this
     * class.
     */
    override fun complete(retValue: String?) {
    }

    override fun setProgressData(value: String?) {
        callback.setProgressData(value)
    }
}
