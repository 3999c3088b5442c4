package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/**
 * 启动 intent 中携带的 JSON 数据（小组件 / 通知 / 多进程启动）；缺省字段为空串
 */
@Serializable
data class LaunchExtra(
    val action: String = "",
    val sourceId: String = "",
    val openSourceId: String = "",
    val gameAppId: String = "",
    val gameName: String = "",
)
