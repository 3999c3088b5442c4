package com.talratra.guang.adsource.mediatomsource

/**
 * 侧边栏“天天领现金”项：[status] 1 可领取，大于 1 已领取；[days] 每天的奖励
 */
class DailyCashItem(val status: Int, val days: List<DailyCashDay> = emptyList()) : SidebarItem {

    override val itemType: Int
        get() = 6

    /** 同 [status] */
    val statusValue: Int
        get() = status

    /** 某一天：[signed] 已签到 */
    data class DailyCashDay(
        val dayDesc: String = "",
        val signed: Boolean = false,
        val reward: Reward = Reward(),
    )

    /** 当天的奖励：[rewardStatus] 1 可领取，2 已领取，4 未到 */
    data class Reward(
        val rewardStatus: Int = 0,
        val amountDesc: String = "",
        val amountText: String = "",
    )
}

/** 侧边栏活动列表里的“天天领现金” */
typealias EventItem = DailyCashItem
