package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 外跳游戏页的分类列表 */
@Serializable
data class ClassifyListBean(val classifyList: List<ClassifyBean> = emptyList())
