package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/**
 * CPL 游戏引导弹窗数据：标题、按钮文字与推荐的游戏
 */
@Serializable
data class ProductListModel(
    val title: String = "",
    val button: String = "",
    val productList: List<GameInfo> = emptyList(),
)
