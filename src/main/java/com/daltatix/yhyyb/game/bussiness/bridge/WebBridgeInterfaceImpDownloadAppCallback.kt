/*
 * Satisfies EventListener with a callback that ignores every JSON object it receives.
 */
package com.daltatix.yhyyb.game.bussiness.bridge

import com.talratra.guang.adsource.mediatomsource.EventListener
import org.json.JSONObject

class WebBridgeInterfaceImpDownloadAppCallback : EventListener {
    override fun callback(jsonObject: JSONObject) {
    }
}
