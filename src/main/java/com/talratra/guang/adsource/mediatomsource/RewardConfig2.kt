package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/** 配置项 */
internal data class RewardConfig2 constructor(
    /** 基础奖励 */
    val baseValue: Int = 0,
    /** 奖励上限 */
    val limit: Int = 0,
    /** 能否获取奖励 */
    val enabled: Boolean = false,
    /** 延迟 */
    val delay: Int = 0,
    /** 解锁任务阈值 */
    val threshold: Int = 0,
    /** 解锁节点 */
    val step: Int = 0,
    /** 奖励配置项 */
    val bonusInfo: BonusInfo? = null,
    /** 任务信息 */
    val taskInfo: TaskInfo? = null,
) {
    override fun toString(): String {
        return "${StringHelper.fetchValue("os7h8NKBqg4=")}$baseValue${StringHelper.fetchValue("K6OP2KOVq5aU272OqJuU25WWraU=")}$limit${StringHelper.fetchValue("K6OP26iPpig=")}$enabled${StringHelper.fetchValue("K6OP26iPpp2br6E=")}$delay${StringHelper.fetchValue("K6OP243cmpac")}$threshold${StringHelper.fetchValue("K6OP276IrKY=")}$step${StringHelper.fetchValue("K6OP2LWRpog=")}$bonusInfo${StringHelper.fetchValue("K6OP27WVqaqk")}$taskInfo"
    }

    companion object Factory {
        fun parse(json: JSONObject?, step: Int): RewardConfig2? {
            json ?: return null
            return RewardConfig2(
                /* baseValue = */
                json.optInt(StringHelper.fetchValue(
                    "")),
                /* limit = */
                json.optInt(StringHelper.fetchValue("")),
                /* enabled = */
                json.optBoolean(StringHelper.fetchValue(
                    "")),
                /* delay = */
                json.optInt(StringHelper.fetchValue(
                    "")),
                /* threshold = */
                json.optInt(StringHelper.fetchValue(
                    "")),
                /* step = */
                step,
                /* bonusInfo = */
                json.optJSONObject(StringHelper.fetchValue(
                    "")
                ).let {
                    BonusInfo.parse(it)
                },
                /* taskInfo = */
                json.optJSONObject(StringHelper.fetchValue("")).let {
                    TaskInfo.parse(it)
                }
            )
        }
    }

    /** 奖励配置项 */
    internal data class BonusInfo constructor(
        /** 奖励唯一标识符 */
        val id: Long = -1,
        /** 奖励总计 */
        val amount: Double = 0.0,
        /** 奖励类型 */
        val type: Int = 0,
        /** 数量 */
        val count: Int = 0,
        /** 等级 */
        val level: Int = 0,
        /** 奖励标题 */
        val title: String = "",
        /** 奖励配置信息 */
        val cashInfo: CashInfo? = null,
    ) {
        /** 是否为类型二 */
        val isTypeTwo: Boolean
            get() = type == 2
        val isTypeThree: Boolean
            get() = type == 3

        override fun toString(): String {
            return "${StringHelper.fetchValue("jqeE1K+GpYc=")}$id${StringHelper.fetchValue("K6OP265Pqg==")}$amount${StringHelper.fetchValue("K6OP262Mqg==")}$type${StringHelper.fetchValue("K6OP265Ek+Y=")}$count${StringHelper.fetchValue("K6OP27WHrA==")}$level${StringHelper.fetchValue("K6OP25OWuKQ=")}$title${StringHelper.fetchValue("K6OP27eOpLU=")}$cashInfo"
        }

        companion object Factory {
            fun parse(jsonObj: JSONObject?): BonusInfo? {
                jsonObj ?: return null
                return BonusInfo(
                    id = jsonObj.optLong(StringHelper.fetchValue(""), -1L),
                    amount = jsonObj.optDouble(StringHelper.fetchValue(
                        ""), 0.0),
                    type = jsonObj.optInt(StringHelper.fetchValue(
                        "")),
                    count = jsonObj.optInt(StringHelper.fetchValue(
                        "")),
                    level = jsonObj.optInt(StringHelper.fetchValue(
                        "")),
                    title = if (jsonObj.isNull(StringHelper.fetchValue(
                            ""))) "" else jsonObj.optString(
                        StringHelper.fetchValue(""), ""),
                    cashInfo = jsonObj.optJSONObject(StringHelper.fetchValue("")
                    ).let { obj -> obj?.let { CashInfo.parse(it) } }
                )
            }
        }

        /** 奖励配置项 */
        internal data class CashInfo constructor(
            /** 奖励唯一标识符 */
            val id: Long = -1,
            /** 奖励值 */
            val cashAmount: Double = 0.0,
            /** 红包总计 */
            val redBagAmount: Int = 0,
        ) {
            override fun toString(): String {
                return "${StringHelper.fetchValue("jqeE1K+GpYc=")}$id${StringHelper.fetchValue("K6OP265Pqg==")}$cashAmount${StringHelper.fetchValue("K6OP274jq5mpaU=")}$redBagAmount"
            }

            companion object Factory {
                /** Json 解析 */
                fun parse(jsonObj: JSONObject?): CashInfo? {
                    jsonObj ?: return null
                    return CashInfo(
                        jsonObj.optLong(StringHelper.fetchValue(""), -1L),
                        jsonObj.optDouble(StringHelper.fetchValue(
                            ""), 0.0),
                        jsonObj.optInt(StringHelper.fetchValue(
                            ""))
                    )
                }
            }
        }
    }

    /** 任务配置项 */
    internal data class TaskInfo constructor(
        /** 任务进度 */
        val checkpoint: Int = 0,
        /** 是否为第一次完成任务 */
        val first: Int = 0,
        /** 任务名称 */
        val taskName: String = "",
        /** 任务完成奖励 */
        val taskReward: Int = 0,
        /** 任务完成奖励描述 */
        val taskRewardStr: String = "",
    ) {
        /** 是否为第一次完成 */
        val isFirstTask: Boolean
            get() = first == 1

        override fun toString(): String {
            return "${StringHelper.fetchValue("j7eDwon0972S7vfU1YmP+N3Zhq3J")}$checkpoint${StringHelper.fetchValue("K6OP262Gpg==")}$first${StringHelper.fetchValue("K6OP25GRrL4=")}$taskName${StringHelper.fetchValue("K6OP25OIr6Q=")}$taskReward${StringHelper.fetchValue("K6OP25OIr6Q2rbib")}$taskRewardStr"
        }

        companion object Factory {
            fun parse(json: JSONObject?): TaskInfo? {
                json ?: return null
                return TaskInfo(
                    checkpoint = json.optInt(StringHelper.fetchValue("")),
                    first = json.optInt(StringHelper.fetchValue(
                        "")),
                    taskName = if (json.isNull(StringHelper.fetchValue(
                            ""))) "" else json.optString(
                        StringHelper.fetchValue(""), ""),
                    taskReward = json.optInt(StringHelper.fetchValue("")),
                    taskRewardStr = if (json.isNull(StringHelper.fetchValue(
                            ""))) "" else json.optString(
                        StringHelper.fetchValue(""), "")
                )
            }
        }
    }
}
