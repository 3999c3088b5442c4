package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * 用户喜好游戏分类配置（游戏意向弹窗的数据）
 */
@Serializable
data class ConfigBean(
    val games: List<Classify> = emptyList(),
) {
    @Serializable
    data class Classify(
        val id: Int = -1,
        val name: String = "",
        val icon: String = "",
    )

    fun getItems(): List<Classify> = games

    fun toJson(): String = Json.encodeToString(serializer(), this)
}
