/*
 * Wraps voList, a list of GameWidgetBean entries that is empty by default; @Keep keeps its members
 * through code shrinking.
 */
package com.daltatix.yhyyb.bean

import androidx.annotation.Keep

@Keep
data class GameWidgetResBean(
    val voList: List<GameWidgetBean> = emptyList(),
)
