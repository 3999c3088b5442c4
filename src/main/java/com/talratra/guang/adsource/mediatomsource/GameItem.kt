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

    /** 点击跳转地址 */
    val jumpUrl: String get() = game.jumpUrl

    /** 是否专题游戏 */
    fun isSpecial(): Boolean = game.special

    /** 是否未解锁 */
    fun isLocked(): Boolean = game.locked

    /** 是否已开放 */
    fun isOpen(): Boolean = game.open
}
