package com.talratra.guang.adsource.mediatomsource

/**
 * 普通游戏卡片
 */
class GameItem(val game: GameInfo) : OutsideJumpItem {
    override val itemType: Int get() = ListItem.TYPE_GAME
}
