package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 任务奖励规则：是否发奖、奖励名称是否隐藏、奖励名称。
 * 按用户分层取值：json 中有该分层的子配置时用子配置，否则用顶层配置。
 */
data class RewardRule(
    val enabled: Boolean = false,
    val hideName: Boolean = false,
    val nameValue: String = ""
) {
    fun isRewardEnabled(): Boolean = enabled

    fun isNameHidden(): Boolean = hideName

    companion object {
        fun parse(json: JSONObject?, layerId: Int): RewardRule? {
            if (json == null) return null
            val src = json.optJSONObject(layerId.toString()) ?: json
            return RewardRule(
                enabled = src.optBoolean(StringDecoder.decode(""), false),
                hideName = src.optBoolean(StringDecoder.decode(""), false),
                nameValue = src.optString(StringDecoder.decode(""), "")
            )
        }
    }
}
