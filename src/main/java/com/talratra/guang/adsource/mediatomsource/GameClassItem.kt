package com.talratra.guang.adsource.mediatomsource

/**
 * 外跳游戏分类侧栏的一项；isSelected 为当前选中
 */
class GameClassItem(val category: ClassifyBean, var isSelected: Boolean = false)
