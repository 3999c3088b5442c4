package com.talratra.guang.adsource.mediatomsource

/**
 * 侧边栏“每日提现”项：今日状态与每天的红包
 * statusValue：1 可领取，大于 1 已领取
 */
class RedBagInfo(
    val statusValue: Int,
    private val redBagList: List<RedBagDay>?
) : SidebarItem {

    override val itemType: Int
        get() = 4

    fun getRedBagListValue(): List<RedBagDay> = redBagList ?: emptyList()

    /** 某一天：statusInt 大于 1 为已领取 */
    data class RedBagDay(
        val statusInt: Int,
        val statusDescText: String,
        val dayDescText: String
    )
}
