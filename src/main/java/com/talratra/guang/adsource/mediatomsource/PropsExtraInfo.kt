package com.talratra.guang.adsource.mediatomsource

/**
 * 道具场景的额外奖励：直接领取的红包 [redBagAmount]，看视频领取的红包 [requestRedBagAmount]
 */
data class PropsExtraInfo(
    val redBagAmount: Int = 0,
    val requestRedBagAmount: Int = 0,
)
