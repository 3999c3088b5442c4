package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/**
 * 我的公会状态：已加入的公会（没有时为 null）、未读的入会审核结果、推荐公会、是否展示新手引导
 */
@Serializable
data class MineGuildBean(
    val guild: GuildInfo? = null,
    val auditResults: List<GuildResult> = emptyList(),
    val recommendList: List<GuildRecommendItem> = emptyList(),
    val showGuide: Boolean = false,
)
