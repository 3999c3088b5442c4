package com.talratra.guang.adsource.mediatomsource

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * 底部 Tab 的显示数据：三种状态（普通 / 选中 / 高亮）各自的图标与文字颜色
 */
interface TabItem {
    val title: String?

    @get:DrawableRes
    val normalIcon: Int

    @get:DrawableRes
    val selectedIcon: Int

    @get:DrawableRes
    val highlightedIcon: Int

    @get:ColorInt
    val normalColor: Int

    @get:ColorInt
    val selectedColor: Int

    @get:ColorInt
    val highlightedColor: Int
}
