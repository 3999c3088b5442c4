package com.talratra.guang.adsource.mediatomsource

/**
 * “更多活动/新游”入口行
 */
class MoreItem(val title: String) : OutsideJumpItem {
    override val itemType: Int get() = ListItem.TYPE_MORE
}
