package com.talratra.guang.adsource.mediatomsource

import com.talratra.guang.adcore.global.AdSourceType

/**
 * 上报给服务端的广告价格：最近一次激励视频、插屏广告的 ecpm
 */
object RewardCalculator {
    fun rewardPrice(): Double = AdRecordTracker.lastEcpm(AdSourceType.REWARD_VIDEO)

    fun interactionPrice(): Double = AdRecordTracker.lastEcpm(AdSourceType.INTERACTION)
}
