package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 申请加入公会的结果：code 0 已加入，1 已提交申请；recommendList 为刷新后的推荐列表 */
@Serializable
data class GuildRecommendBean(val guildId: Long = -1L, val code: Int = -1, val recommendList: List<GuildRecommendItem> = emptyList())
