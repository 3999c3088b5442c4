package com.daltatix.yhyyb.game.bussiness.container

import com.talratra.guang.adsource.mediatomsource.StringDecoder
import org.json.JSONObject

/**
 * 上报答案
 */
suspend fun reportAnswer(jsonObject: JSONObject, proxy: GameContainerBridgeInterfaceProxy) {
    val xy = jsonObject.optInt(StringDecoder.fetchValue(""))
    GameContainerBridgeInterfaceProxy.getCallbackOf(proxy).reportAnswer(xy)
}
