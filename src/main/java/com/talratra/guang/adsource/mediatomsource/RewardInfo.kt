package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

@Serializable
data class RewardInfo(val amount: Amount? = null, val redBag: RedBag? = null) {
    @Serializable
    data class Amount(val amount: Double = 0.0)

    @Serializable
    data class RedBag(
        val amount: Int = 0,
        val redBagName: String = "",
        val tag: String = "", // 标签
    )
}
