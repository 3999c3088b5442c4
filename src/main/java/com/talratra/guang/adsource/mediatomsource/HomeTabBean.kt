package com.talratra.guang.adsource.mediatomsource

/**
 * 首页底部 Tab：large 为大图标样式；highlighted 为选中时整栏使用高亮样式
 */
data class HomeTabBean(
    override val title: String?,
    override val normalIcon: Int,
    override val selectedIcon: Int,
    override val highlightedIcon: Int,
    override val normalColor: Int,
    override val selectedColor: Int,
    override val highlightedColor: Int,
    val large: Boolean = false,
    val highlighted: Boolean = false,
) : TabItem
