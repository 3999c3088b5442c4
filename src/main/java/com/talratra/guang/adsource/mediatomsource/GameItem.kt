package com.talratra.guang.adsource.mediatomsource

/**
 * 普通游戏卡片
 */
class GameItem(val game: GameInfo) : OutsideJumpItem {
    override val itemType: Int get() = ListItem.TYPE_GAME

    /** 上报用的游戏标识 */
    fun getSourceTag(): Long = game.gameId

    /** 上报用的游戏名 */
    fun getSourceLabel(): String = game.name
}
