package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

data class AdTaskConfig(
    val enabled: Boolean,
    val mainTask: TaskInfo, //  主任务
    var taskName: String = "",
    val firstTask: TaskInfo?, // 首任务
    val secondTask: TaskInfo?, // 次任务
    val rewardRule: RewardRule = RewardRule(),
    val stepRule: StepRule = StepRule(),
    val level: Int = 0,
    val extraConfig: ExtraConfig? = null,
    val rankInfo: RankInfo? = null,
    val maxAmount: MaxAmountLimit? = null,
    val minAmount: MinAmountLimit? = null,
    val totalAmount: TotalAmountLimit? = null,
    val count: Int = 0,
    val timeWindow: MediaAdSource.VipInfo? = null,
    val exposureInfo: AdStrategyConfig.RankInfo? =null,
    val sceneInfo: AdStrategyConfig.TaskInfo? =null,
    val retryCount: Int = 0, // 重试次数
    val redBagResponse: RedBagResponse = RedBagResponse(), // 红包进度
) {
    companion object {
        fun parse(json: JSONObject?): AdTaskConfig? {
            if (json == null) return null
            val enabled = json.optBoolean(StringDecoder.decode(""), false)
            val mainTask = json.optJSONObject(StringDecoder.decode(""))?.run {
                val id = optInt(StringDecoder.decode(""), -1)
                val type = optString(StringDecoder.decode(""), "")
                val name = optString(StringDecoder.decode(""), "")
                TaskInfo(id, type, name)
            } ?: TaskInfo(-1, "", "")

            val firstTask = json.optJSONObject(StringDecoder.decode(""))?.run {
                val id = optInt(StringDecoder.decode(""), -1)
                val type = optString(StringDecoder.decode(""), "")
                val name = optString(StringDecoder.decode(""), "")
                TaskInfo(id, type, name)
            }
            val secondTask = json.optJSONObject(StringDecoder.decode(""))?.run {
                val id = optInt(StringDecoder.decode(""), -1)
                val type = optString(StringDecoder.decode(""), "")
                val name = optString(StringDecoder.decode(""), "")
                TaskInfo(id, type, name)
            }

            // 用户分层
            val layerId = json.optInt(StringDecoder.decode(""), 0)
            val rewardRule = RewardRule.parse(json.optJSONObject(StringDecoder.decode("")), layerId) ?: RewardRule()
            val stepRule = StepRule.parse(json.optJSONObject(StringDecoder.decode("")), layerId ) ?: StepRule()
            val isUserLayerEnable = json.optBoolean(StringDecoder.decode(""), false)
            val layer = json.optInt(StringDecoder.decode(""), 0)

            val extraConfig = ExtraConfig.parse(json.optJSONObject(StringDecoder.decode("")))
            val rankInfo = RankInfo.parse(json.optJSONObject(StringDecoder.decode("")))
            val maxAmount = MaxAmountLimit.parse(json.optJSONObject(StringDecoder.decode("")))
            val minAmount = MinAmountLimit.parse(json.optJSONObject(StringDecoder.decode("")))
            val totalAmount = TotalAmountLimit.parse(json.optJSONObject(StringDecoder.decode("")))
            val count = json.optInt(StringDecoder.decode(""), 0)
            val window = json.optJSONObject(StringDecoder.decode(""))?.run {
                MediaAdSource.VipInfo.parse(this)
            }
            val exposureInfo = AdStrategyConfig.RankInfo.parseRankInfo(json.optJSONObject(StringDecoder.decode("")))
            val sceneInfo = AdStrategyConfig.TaskInfo.parseTaskInfo(json.optJSONObject(StringDecoder.decode("")))
            val retryCount = json.optInt(StringDecoder.decode(""), 2)
            return AdTaskConfig(
                enabled = enabled,
                mainTask = mainTask,
                firstTask = firstTask,
                secondTask = secondTask,
                rewardRule = rewardRule,
                stepRule = stepRule,
                // 未开启分层时 level 为 0
                level = if (isUserLayerEnable) layer else 0,
                extraConfig = extraConfig,
                rankInfo = rankInfo,
                maxAmount = maxAmount,
                minAmount = minAmount,
                totalAmount = totalAmount,
                count = count,
                timeWindow = window,
                exposureInfo = exposureInfo,
                sceneInfo = sceneInfo,
                retryCount = retryCount
            )
        }
    }

    fun getTimeWindowOrDefault():MediaAdSource.VipInfo{
        return timeWindow?: MediaAdSource.VipInfo()
    }

    data class TaskInfo(val id: Int, val taskValue: String, val taskKey: String) {
        override fun toString(): String {
            return StringDecoder.decode("") + id +
                    StringDecoder.decode("") + taskValue +
                    StringDecoder.decode("") + taskKey +
                    ")"
        }
    }

    data class RankInfo(
        val activeStatus: Int = 0,
        val currentRank: Int = 0,
        val needPassCheckPoint: Int = 0,
        val nextReward: String = "",
        val rankOffset: Int = 0
    ) {
        companion object {
            fun parse(json: JSONObject?): RankInfo? {
                return if (json == null) null else RankInfo(
                    activeStatus = json.optInt(StringDecoder.decode(""), 0),
                    currentRank = json.optInt(StringDecoder.decode(""), 0),
                    needPassCheckPoint = json.optInt(StringDecoder.decode(""), 0),
                    nextReward = if (json.isNull(StringDecoder.decode(""))) "" else json.optString(StringDecoder.decode(""), ""),
                    rankOffset = json.optInt(StringDecoder.decode(""), 0)
                )
            }
        }

        override fun toString(): String {
            return StringDecoder.decode("") + activeStatus +
                    StringDecoder.decode("") + currentRank +
                    StringDecoder.decode("") + needPassCheckPoint +
                    StringDecoder.decode("") + nextReward +
                    StringDecoder.decode("") + rankOffset +
                    ")"
        }
    }

    data class MaxAmountLimit(val maxAmount: String = "") {
        companion object {
            fun parse(json: JSONObject?): MaxAmountLimit? {
                return if (json == null) null else MaxAmountLimit(
                    maxAmount = json.optString(StringDecoder.decode(""), "")
                )
            }
        }

        override fun toString(): String {
            return StringDecoder.decode("") + maxAmount + ")"
        }
    }

    data class MinAmountLimit(val maxAmount: String = "") {
        companion object {
            fun parse(json: JSONObject?): MinAmountLimit? {
                return if (json == null) null else MinAmountLimit(
                    maxAmount = json.optString(StringDecoder.decode(""), "")
                )
            }
        }

        override fun toString(): String {
            return StringDecoder.decode("") + maxAmount + ")"
        }
    }

    data class TotalAmountLimit(val maxAmount: String = "") {
        companion object {
            fun parse(json: JSONObject?): TotalAmountLimit? {
                return if (json == null) null else TotalAmountLimit(
                    maxAmount = json.optString(StringDecoder.decode(""), "")
                )
            }
        }

        override fun toString(): String {
            return StringDecoder.decode("") + maxAmount + ")"
        }
    }

    override fun toString(): String {
        return StringDecoder.decode("") + enabled +
                StringDecoder.decode("") + mainTask +
                StringDecoder.decode("") + taskName +
                StringDecoder.decode("") + firstTask +
                StringDecoder.decode("") + secondTask +
                StringDecoder.decode("") + rewardRule +
                StringDecoder.decode("") + stepRule +
                StringDecoder.decode("") + level +
                StringDecoder.decode("") + extraConfig +
                StringDecoder.decode("") + rankInfo +
                StringDecoder.decode("") + maxAmount +
                StringDecoder.decode("") + minAmount +
                StringDecoder.decode("") + totalAmount +
                StringDecoder.decode("") + count +
                StringDecoder.decode("") + timeWindow +
                StringDecoder.decode("") + exposureInfo +
                StringDecoder.decode("") + sceneInfo +
                StringDecoder.decode("") + retryCount +
                ")"
    }
}
