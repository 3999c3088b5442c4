package com.talratra.guang.adsource.mediatomsource

/**
 * 按开始时间分组的标题行；showTime 也是下一页请求的分组游标
 */
class OutsideJumpTitleItem(val showTime: String) : OutsideJumpItem {
    override val itemType: Int get() = ListItem.TYPE_TITLE
}
