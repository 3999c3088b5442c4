package com.talratra.guang.adsource.mediatomsource

import org.json.JSONArray
import org.json.JSONObject

data class AdStrategyConfig(
    val status: Int = 0,
    val delayMillis: Long = 5000,
    val type: Int = 0,
    val priority: Int? = null,
    val speedPass: SpeedPassRule? = null,
    val rank: RankInfo? = null,
    val task: TaskInfo? = null
) {

    fun isNormalType(): Boolean = type == 1
    fun isEnabled(): Boolean = status == 1

    companion object {
        /**
         * 解析JSON对象为AdStrategyConfig对象
         */
        fun parseAdStrategy(json: JSONObject?): AdStrategyConfig? {
            if (json == null) return null

            return AdStrategyConfig(
                status = json.optInt(StringDecoder.decode(""), 0),
                delayMillis = json.optLong(StringDecoder.decode(""), 5000),
                type = json.optInt(StringDecoder.decode(""), 0),
                priority = if (json.isNull(StringDecoder.decode(""))) null
                else json.optInt(StringDecoder.decode(""), -1),
                speedPass = SpeedPassRule.parseSpeedPassRule(json.optJSONObject(StringDecoder.decode(""))),
                rank = RankInfo.parseRankInfo(json.optJSONObject(StringDecoder.decode(""))),
                task = TaskInfo.parseTaskInfo(json.optJSONObject(StringDecoder.decode("")))
            )
        }
    }

    data class RankInfo(
        val rank: Int? = null,
        val time: Long = 0
    ) {

        companion object {
            fun parseRankInfo(json: JSONObject?): RankInfo? {
                if (json == null) return null

                return RankInfo(
                    rank = if (json.isNull(StringDecoder.decode(""))) null
                    else json.optInt(StringDecoder.decode(""), -1),
                    time = json.optLong(StringDecoder.decode(""), 0)
                )
            }
        }
    }

    data class TaskInfo(
        val id: Long = -1,
        val taskValue: String = "",
        val time: Long = 0
    ) {

        companion object {
            fun parseTaskInfo(json: JSONObject?): TaskInfo? {
                if (json == null) return null

                return TaskInfo(
                    id = json.optLong(StringDecoder.decode(""), -1),
                    taskValue = json.optString(StringDecoder.decode(""), ""),
                    time = json.optLong(StringDecoder.decode(""), 0)
                )
            }
        }
    }

    data class SpeedPassRule(
        val speedPassTaskValue: String = "",
        val rule: String = ""
    ) {

        fun parseTaskArray(): JSONArray? {
            return try {
                JSONArray(speedPassTaskValue)
            } catch (e: Exception) {
                null
            }
        }

        companion object {
            fun parseSpeedPassRule(json: JSONObject?): SpeedPassRule? {
                if (json == null) return null

                return SpeedPassRule(
                    speedPassTaskValue = json.optString(StringDecoder.decode(""), ""),
                    rule = json.optString(StringDecoder.decode(""), "")
                )
            }
        }
    }


}
