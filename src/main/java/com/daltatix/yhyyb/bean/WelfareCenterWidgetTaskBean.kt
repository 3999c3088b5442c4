package com.daltatix.yhyyb.bean

import androidx.annotation.Keep

/**
 * 桌面任务数据
 */
@Keep
data class WelfareCenterWidgetTaskBean(
    val expireTime: Long = 0L,
    val nextReceiveTime: String = "",
    val rewardQuota: Int = 0,
    val taskName: String = "",
    val mainTitle: String = "",
    val subTitle: String = "",
    val tomorrowCanReceive: Boolean = false,
)
