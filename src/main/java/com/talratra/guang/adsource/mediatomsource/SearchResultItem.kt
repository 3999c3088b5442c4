package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2Bean
import kotlinx.serialization.Serializable

/**
 * 联合搜索结果的一条：type 5 为游戏（gameBean），type 6 为外跳游戏（gameInfo）
 */
@Serializable
data class SearchResultItem(
    val type: Int = 0,
    val gameBean: GameV2Bean? = null,
    val gameInfo: GameInfo? = null,
)
