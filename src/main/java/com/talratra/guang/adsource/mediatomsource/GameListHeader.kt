package com.talratra.guang.adsource.mediatomsource

/**
 * "更多"游戏列表：分类游戏看完后随机推荐部分的标题
 */
class GameListHeader : GameListItem {
    override val itemType: Int
        get() = 1
}
