package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 入会申请的审核结果；status 1 为通过 */
@Serializable
data class GuildResult(val guildId: Long = -1L, val guildName: String = "", val status: Int = 0)
