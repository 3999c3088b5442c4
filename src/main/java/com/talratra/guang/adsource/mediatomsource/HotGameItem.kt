package com.talratra.guang.adsource.mediatomsource

/**
 * 热门推荐区的游戏
 */
class HotGameItem(val game: GameInfo) : OutsideJumpItem {
    override val itemType: Int get() = ListItem.TYPE_HOT_GAME
}
