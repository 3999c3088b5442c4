package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/**
 * 游戏进度重置页的应答：本周剩余重置次数、每周可重置次数、可重置游戏的一页
 */
@Serializable
data class ResetResponse(
    val resetCount: Int = 0,
    val resetCountPerWeek: Int = 0,
    val data: ResetPage = ResetPage()
) {
    @Serializable
    data class ResetPage(
        val page: Int = 1,
        val pageCount: Int = 1,
        val items: List<GameInfo> = emptyList()
    )
}
