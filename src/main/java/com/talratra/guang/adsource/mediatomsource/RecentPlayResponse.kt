/*
 * Serializable wrapper around a list of GameV2Bean entries, which defaults to empty when the field
 * is absent.
 */
package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2Bean
import kotlinx.serialization.Serializable

@Serializable
data class RecentPlayResponse(
    val recentPlayVOList: List<GameV2Bean> = listOf()
) {
    companion object
}
