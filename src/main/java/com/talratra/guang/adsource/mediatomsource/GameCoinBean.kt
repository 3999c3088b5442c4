package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 外跳游戏搜索结果（分页） */
@Serializable
data class GameCoinBean(val data: Page = Page()) {
    @Serializable
    data class Page(val list: List<GameInfo> = emptyList(), val page: Int = 1, val totalPage: Int = 1)
}
