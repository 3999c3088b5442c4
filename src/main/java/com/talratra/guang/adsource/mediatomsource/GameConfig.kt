package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 福利游戏配置：排行榜、极速通关、推荐入口等游戏 */
@Serializable
data class GameConfig(val games: List<Game> = emptyList()) {
    @Serializable
    data class Game(
        val id: Long = -1L,
        val name: String = "",
        val iconUrl: String = "",
        val link: String = "",
        val isRank: Boolean = false,
        val isSpeedPass: Boolean = false,
        val isRecommended: Boolean = false,
    )
}
