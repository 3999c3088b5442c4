package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/**
 * A missing recentPlayVOList decodes as an empty list.
 */
@Serializable
data class RecentPlayResponse(
    val recentPlayVOList: List<ProductInfo> = listOf()
) {
    companion object
}
