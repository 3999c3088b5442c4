package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

@Serializable
data class GameRewardBean(
    val type: Int = 0,
    val maxAmount: String,
    val show: Int = 0,
) {
    fun isShown(): Boolean {
        return show == 1
    }
}
