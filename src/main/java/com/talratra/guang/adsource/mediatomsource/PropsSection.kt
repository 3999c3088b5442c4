package com.talratra.guang.adsource.mediatomsource

/**
 * 侧边栏“我的道具”一栏
 */
class PropsSection(val items: List<PropsItem>) : SidebarItem {

    override val itemType: Int
        get() = 2

    /** 同 [items] */
    val props: List<PropsItem>
        get() = items
}
