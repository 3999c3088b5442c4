/*
 * Holds one decoded page of GameV2Bean records plus paging counters; every field has a default, so
 * missing keys decode to zero or empty.
 */
package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2Bean
import kotlinx.serialization.Serializable

@Serializable
data class PageResponse(
    val pages: PageData = PageData()
) {
    @Serializable
    data class PageData(
        val current: Int = 0,
        val size: Int = 0,
        val total: Int = 0,
        val pages: Int = 0,
        val records: List<GameV2Bean> = emptyList()
    )
}
