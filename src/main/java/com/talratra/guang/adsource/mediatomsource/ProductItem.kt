package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable
import org.json.JSONObject

/**
 * 弹窗推荐游戏项（GameEntryConfig.gameList 的元素）
 */
@Serializable
data class ProductItem(
    val prdId: String = "",
    val productName: String = "",
    val pictureUrl: String = "",
) {
    companion object {
        fun parse(json: JSONObject?): ProductItem? {
            if (json == null) return null
            return ProductItem(json.optString("prdId"), json.optString("productName"), json.optString("pictureUrl"))
        }
    }
}
