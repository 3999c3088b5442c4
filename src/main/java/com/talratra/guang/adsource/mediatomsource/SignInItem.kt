package com.talratra.guang.adsource.mediatomsource

/**
 * 侧边栏“签到领奖”项：[status] 1 可领取，大于 1 已领取；[days] 每天的奖励
 */
class SignInItem(val status: Int, val days: List<SignInDay> = emptyList()) : SidebarItem {

    override val itemType: Int
        get() = 5

    /** 同 [status] */
    val statusValue: Int
        get() = status

    /** 某一天：[state] 2 已过期，[received] 1 已领取，[available] 1 可领取 */
    data class SignInDay(
        val dayDesc: String = "",
        val amountDesc: String = "",
        val state: Int = 0,
        val received: Int = 0,
        val available: Int = 0,
    )
}
