package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 外跳游戏分页列表；randomSeed 让随机排序在翻页间保持一致 */
@Serializable
data class GameLaunchBean(val pageInfo: PageInfo = PageInfo(), val randomSeed: String = "") {
    @Serializable
    data class PageInfo(val list: List<GameInfo> = emptyList(), val currentPage: Int = 1, val totalPage: Int = 1)
}
