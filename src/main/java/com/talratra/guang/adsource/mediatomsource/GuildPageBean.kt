package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 公会分页列表（推荐、搜索） */
@Serializable
data class GuildPageBean(val list: List<GuildInfo> = emptyList(), val currentPage: Int = 1, val totalPage: Int = 1)
