package com.talratra.guang.adsource.mediatomsource

/**
 * 侧边栏“推荐游戏”一栏
 */
class RecommendSection(val gameList: RecommendProductData = RecommendProductData()) : SidebarItem {

    override val itemType: Int
        get() = 3
}
