package com.talratra.guang.adsource.mediatomsource

/** 切换外跳游戏分类 */
class ClassifySelectEvent(val classifyId: Long)
