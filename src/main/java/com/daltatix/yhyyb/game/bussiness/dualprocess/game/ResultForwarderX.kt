package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import com.talratra.guang.adsource.mediatomsource.BridgeCallbacks
import com.talratra.guang.adsource.mediatomsource.JsCallback as ResultCallback

class ResultForwarderX(private val d: ResultCallback) : BridgeCallbacks.Callback() {
    override fun complete(retValue: String?) {
        d.complete(retValue)
    }

    override fun setProgressData(value: String?) {}
}
