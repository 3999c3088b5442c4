package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 媒体源的轮播（banner）广告配置。flag 为 0 时不启用轮播配置（与视频配置共用同一开关参数）。
 */
data class BannerConfig(
    val enabled: Boolean = false,
    val interval: Long = 0L,
    val position: Int = 0
) {
    companion object DEFAULT_PARSER {
        fun parse(json: JSONObject?, flag: Int): BannerConfig? {
            if (json == null) return null
            return BannerConfig(
                enabled = flag != 0 && json.optBoolean(StringHelper.fetchValue(""), false),
                interval = json.optLong(StringHelper.fetchValue(""), 0L),
                position = json.optInt(StringHelper.fetchValue(""), 0)
            )
        }
    }
}
