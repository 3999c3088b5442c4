package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2Bean

/**
 * 游戏搜索结果列表的一条游戏（类型 0；类型 1 为分割线）
 */
class SearchResultItem2(val game: GameV2Bean) : MultiItemEntry {
    val product: GameV2Bean
        get() = game

    override val itemType: Int
        get() = 0
}
