package com.talratra.guang.adsource.mediatomsource

/**
 * 推荐的游戏
 */
data class RecommendProductData(val games: List<GameInfo> = emptyList())
