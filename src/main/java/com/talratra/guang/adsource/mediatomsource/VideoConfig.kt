package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 媒体源的视频广告配置。flag 为 0 时不启用视频配置（与轮播配置共用同一开关参数）。
 */
data class VideoConfig(
    val enabled: Boolean = false,
    val interval: Long = 0L,
    val maxCount: Int = 0
) {
    companion object DEFAULT_PARSER {
        fun parse(json: JSONObject?, flag: Int): VideoConfig? {
            if (json == null) return null
            return VideoConfig(
                enabled = flag != 0 && json.optBoolean(StringHelper.fetchValue(""), false),
                interval = json.optLong(StringHelper.fetchValue(""), 0L),
                maxCount = json.optInt(StringHelper.fetchValue(""), 0)
            )
        }
    }
}
