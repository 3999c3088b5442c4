package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 任务的附加配置，原样保留服务端下发的键值。
 */
data class ExtraConfig(val values: Map<String, String> = emptyMap()) {
    companion object {
        fun parse(json: JSONObject?): ExtraConfig? {
            if (json == null) return null
            val map = LinkedHashMap<String, String>()
            json.keys().forEach { key -> map[key] = json.optString(key, "") }
            return ExtraConfig(map)
        }
    }
}
