package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 广告屏蔽热词：hotKeys 交给 SDK 作屏蔽词，keyList 本地缓存（JSON 键即 hotKeys / keyList）
 */
@Serializable
data class RecentGameListBean(
    @SerialName("hotKeys") val hotKeyItems: List<String> = emptyList(),
    @SerialName("keyList") val keyItems: List<String> = emptyList(),
) {
    fun getHotKeys(): Array<String> = hotKeyItems.toTypedArray()

    fun getKeyList(): List<String> = keyItems
}
