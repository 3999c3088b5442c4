package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 推荐公会；status：0 已申请，2 可加入，其他 已满员 */
@Serializable
data class GuildRecommendItem(val guildInfo: GuildInfo = GuildInfo(), val status: Int = 2)
