package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 热门推荐顶部的分类入口 */
@Serializable
data class GameTabBean(val tabList: List<ClassifyBean> = emptyList())
