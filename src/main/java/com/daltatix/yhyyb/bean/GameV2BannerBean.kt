/*
 * Wraps a list of game entries that defaults to empty when absent.
 */
package com.daltatix.yhyyb.bean

import androidx.annotation.Keep

@Keep
data class GameV2BannerBean(
    val rotatingAreaList: List<GameV2Bean> = emptyList(),
)
