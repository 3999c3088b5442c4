package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2Bean

/**
 * "更多"游戏列表的一个游戏；type 1 为分类游戏，2 为分类看完后的随机推荐
 */
class GameListProduct(val product: GameV2Bean, val type: Int) : GameListItem {
    override val itemType: Int
        get() = 0

    fun getGameBean(): GameV2Bean = product

    /** 随机推荐的游戏（埋点时分类名加后缀） */
    fun isFlagged(): Boolean = type == 2
}
