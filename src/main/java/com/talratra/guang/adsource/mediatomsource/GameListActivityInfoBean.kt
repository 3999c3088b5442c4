package com.talratra.guang.adsource.mediatomsource

import androidx.annotation.Keep

/**
 * 首页游戏列表的活动 banner：activityId 为 0 时没有活动
 */
@Keep
data class GameListActivityInfoBean(
    val activityId: Int = 0,
    val title: String = "",
    val imgUrl: String = "",
    val jumpUrl: String = ""
)
