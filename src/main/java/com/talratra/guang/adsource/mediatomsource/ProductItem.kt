package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/**
 * 弹窗推荐游戏项（GameEntryConfig.gameList 的元素）
 */
@Serializable
data class ProductItem(
    val prdId: String = "",
    val productName: String = "",
    val pictureUrl: String = "",
)
