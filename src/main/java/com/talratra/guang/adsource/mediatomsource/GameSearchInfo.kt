package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 外跳游戏搜索配置：轮播热词与热门游戏 */
@Serializable
data class GameSearchInfo(val keywords: List<Keyword> = emptyList(), val hotWords: List<GameInfo> = emptyList()) {
    @Serializable
    data class Keyword(val keyword: String = "")
}
