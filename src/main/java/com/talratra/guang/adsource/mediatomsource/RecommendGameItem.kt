package com.talratra.guang.adsource.mediatomsource

/**
 * 最快上手（推荐）区的游戏
 */
class RecommendGameItem(val game: GameInfo) : OutsideJumpItem {
    override val itemType: Int get() = ListItem.TYPE_RECOMMEND_GAME
}
