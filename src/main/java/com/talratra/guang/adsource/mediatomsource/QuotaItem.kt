package com.talratra.guang.adsource.mediatomsource

/**
 * 侧边栏顶部的用户额度项：头像、昵称、红包币 [coins] 与现金 [cash]；
 * [prevCoins]/[prevCash] 为变动前的值（界面从旧值滚动到新值）。
 */
class QuotaItem(
    var nickname: String,
    var headPortrait: String,
    var coins: Int = 0,
    var cash: Double = 0.0,
    var prevCoins: Int = 0,
    var prevCash: Double = 0.0,
) : SidebarItem {

    override val itemType: Int
        get() = 1

    /** 同 [headPortrait] */
    val avatarUrl: String
        get() = headPortrait

    /** 同 [nickname] */
    val userName: String
        get() = nickname

    /** 同 [coins] */
    var redBag: Int
        get() = coins
        set(value) {
            coins = value
        }

    /** 同 [prevCoins] */
    var prevRedBag: Int
        get() = prevCoins
        set(value) {
            prevCoins = value
        }
}

/** 侧边栏列表里的用户额度项 */
typealias UserCashItem = QuotaItem
