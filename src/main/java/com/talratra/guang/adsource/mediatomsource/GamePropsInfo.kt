package com.talratra.guang.adsource.mediatomsource

/**
 * 道具场景里发放的道具：[propsName] 名称、[propsIcon] 图标、[propsNum] 数量
 */
data class GamePropsInfo(
    val propsId: Long = 0,
    val propsName: String = "",
    val propsIcon: String = "",
    val propsNum: Int = 0,
)
