package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

@Serializable
internal data class GameDownloadBean(
    val pageData: PageData = PageData()
) {

    @Serializable
    data class PageData(
        val current: Int = 0,
        val size: Int = 0,
        val total: Int = 0,
        val pages: Int = 0,
        val records: List<SearchResultItem> = emptyList()
    )
}
