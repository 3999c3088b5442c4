package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 外跳游戏的一个分类（页签）。id 0 为活动/新游，-1 为热门推荐，-2 为最快上手 */
@Serializable
data class ClassifyBean(val id: Long = 0L, val name: String = "", val iconUrl: String = "")
