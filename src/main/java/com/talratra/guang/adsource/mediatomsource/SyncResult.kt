package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 外部提供方同步任务的结果数据，原样交给游戏页
 */
class SyncResult(private val data: JSONObject) {
    fun toJson(): JSONObject = JSONObject(data.toString())
}
