package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 游戏页发来的广告动作：连同游戏 id、类型作为事件上报
 */
object AdActionRouter {
    fun route(action: String, param: JSONObject, sourceKey: String, sourceType: String) {
        val json = JSONObject(param.toString())
        json.put("game_key", sourceKey)
        json.put("game_type", sourceType)
        EventReporter.send(action, json)
    }
}
