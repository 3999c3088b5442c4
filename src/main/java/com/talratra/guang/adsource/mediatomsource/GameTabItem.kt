package com.talratra.guang.adsource.mediatomsource

/**
 * 热门推荐顶部的分类入口行
 */
class GameTabItem(val tab: GameTabBean) : OutsideJumpItem {
    override val itemType: Int get() = ListItem.TYPE_BANNER
}
