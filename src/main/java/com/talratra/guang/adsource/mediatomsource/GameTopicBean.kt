package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 活动/新游分页列表（按开始时间排序） */
@Serializable
data class GameTopicBean(val list: List<GameInfo> = emptyList(), val currentPage: Int = 1, val totalPage: Int = 1)
