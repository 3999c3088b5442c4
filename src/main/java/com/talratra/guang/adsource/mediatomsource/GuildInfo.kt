package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 公会 */
@Serializable
data class GuildInfo(
    val guildId: Long = -1L,
    val name: String = "",
    val headPortrait: String = "",
    val presidentName: String = "",
    val introduction: String = "",
    val userCount: Int = 0,
    val maxUserCount: Int = 0,
    val valueAlias: Long = 0L,
    val gameList: List<GameInfo> = emptyList(),
)
