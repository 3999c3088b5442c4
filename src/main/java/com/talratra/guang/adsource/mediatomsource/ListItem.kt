package com.talratra.guang.adsource.mediatomsource

/**
 * 多类型列表的一项：itemType 决定由哪个 ItemProvider 绘制
 */
interface ListItem {
    val itemType: Int

    companion object {
        const val TYPE_BANNER = 2
        const val TYPE_GAME = 3
        const val TYPE_HOT_GAME = 4
        const val TYPE_TITLE = 5
        const val TYPE_RECOMMEND_GAME = 6
        const val TYPE_MORE = 7
        const val TYPE_EMPTY = 8
    }
}
