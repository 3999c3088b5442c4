package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 任务阶梯规则：当前阶梯与总阶梯数，按用户分层取值（同 RewardRule）。
 */
data class StepRule(
    val step: Int = 0,
    val totalStep: Int = 0
) {
    companion object {
        fun parse(json: JSONObject?, layerId: Int): StepRule? {
            if (json == null) return null
            val src = json.optJSONObject(layerId.toString()) ?: json
            return StepRule(
                step = src.optInt(StringDecoder.decode(""), 0),
                totalStep = src.optInt(StringDecoder.decode(""), 0)
            )
        }
    }
}
