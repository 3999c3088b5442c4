/*
 * Holds desktop widget data: a list of task entries plus an integer type code, defaulting to an
 * empty list and TYPE_1.
 */
package com.daltatix.yhyyb.bean

import androidx.annotation.Keep

/**
 * 桌面插件数据
 */
@Keep
data class WelfareCenterWidgetBean(
    val taskList: List<WelfareCenterWidgetTaskBean> = emptyList(),
    val type: Int = TypeConstants.TYPE_1
) {
    /** Values used for [type]. */
    object TypeConstants {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
    }
}
