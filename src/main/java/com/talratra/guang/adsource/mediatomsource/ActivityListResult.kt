package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 服务端返回的一组项（道具等），每项原样交给使用方解析
 */
data class ActivityListResult(val items: List<JSONObject> = emptyList()) {
    companion object {
        fun parse(json: JSONObject?): ActivityListResult? {
            val array = json?.optJSONArray("items") ?: return null
            return ActivityListResult((0 until array.length()).mapNotNull { array.optJSONObject(it) })
        }
    }
}
