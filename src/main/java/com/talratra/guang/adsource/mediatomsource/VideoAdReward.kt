package com.talratra.guang.adsource.mediatomsource

/**
 * 视频广告激励信息
 */
data class VideoAdReward(
    val adPosition: String,
    val rewardType: String,
    val rewardAmount: Double
)
