package com.talratra.guang.adsource.mediatomsource

/**
 * 固定快捷挂件成功后存进挂件记录的附加数据
 */
data class WidgetShortcutData(
    val title: String = "",
    val productId: String = "",
    val type: String = "",
    val logo: String = "",
    val price: String = "",
)
