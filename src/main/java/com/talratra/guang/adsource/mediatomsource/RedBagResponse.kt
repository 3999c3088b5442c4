package com.talratra.guang.adsource.mediatomsource

/**
 * 游戏内红包进度：一轮共 [totalCount] 个红包，[id] 为当前红包序号（[status] 为1时进行中），
 * 已领 [count] 个共 [amountText] 元，红包余额 [balance]；本次同步领到的金额为 [rewardValue]。
 */
data class RedBagResponse(
    val id: Int = -1,
    val status: Int = 0,
    val count: Int = 0,
    val totalCount: Int = 0,
    val rewardCount: Int = 0,
    val amountText: String = "",
    val isAmountHidden: Boolean = false,
    val balance: Double = 0.0,
    val isGotReward: Boolean = false,
    val rewardValue: Double = 0.0,
)
