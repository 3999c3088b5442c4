package com.talratra.guang.adsource.mediatomsource

/**
 * 游戏意向弹窗里的一个可选分类，isSelected 随点击切换
 */
class SelectableGame(val game: ConfigBean.Classify, var isSelected: Boolean = false)
