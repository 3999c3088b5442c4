package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable
import org.json.JSONObject

/**
 * 奖励随机范围：最小值、最大值。
 */
@Serializable
data class RandomInfo(
    val min: Double = 0.0,
    val max: Double = 0.0
) {
    companion object {
        fun parse(json: JSONObject?): RandomInfo? {
            if (json == null) return null
            return RandomInfo(
                min = json.optDouble(StringHelper.fetchValue(""), 0.0),
                max = json.optDouble(StringHelper.fetchValue(""), 0.0)
            )
        }
    }
}
