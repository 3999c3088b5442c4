package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * bridge 异步调用的结果回调
 */
interface EventListener {
    fun callback(jsonObject: JSONObject)
}
