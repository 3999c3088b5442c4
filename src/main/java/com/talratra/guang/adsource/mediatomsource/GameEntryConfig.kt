/*
 * Serializable game-entry settings. Each helper check compares one field with a fixed code, and
 * toString joins fetched labels with the field values.
 */
package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/**
 * 游戏入口配置
 *
 * - gameList 缺省为空列表，type 缺省为 1，enterGame 缺省为 0。
 */
@Serializable
data class GameEntryConfig(
    val gameList: List<ProductItem> = emptyList(),
    val type: Int = 1,
    val enterGame: Int = 0
) {
    /**
     * Only 1 counts as entering, so the default 0 gives false.
     */
    fun isEnterGame(): Boolean = enterGame == 1
    fun hasGames(): Boolean = gameList.isNotEmpty()

    fun isTypeTwo(): Boolean = type == 2

    override fun toString(): String {
        return StringHelper.fetchValue("YV5YWVFXVXxcU1ZmWEh+U1hddFJXWRBeU1hdel5FQwU=") + gameList +
            StringHelper.fetchValue("GhdCTkhcDw==") + type +
            StringHelper.fetchValue("GhdTWUxcQHJZW1IL") + enterGame + ")"
    }
}
