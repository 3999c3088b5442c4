package com.talratra.guang.adsource.mediatomsource

/**
 * 热门推荐顶部的福利游戏横幅
 */
class GameConfigItem(val config: GameConfig) : OutsideJumpItem {
    override val itemType: Int get() = ListItem.TYPE_BANNER
}
