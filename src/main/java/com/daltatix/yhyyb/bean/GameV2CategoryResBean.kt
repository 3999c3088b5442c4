/*
 * Holds a list of GameV2CategoryBean tabs, which is empty when none is supplied.
 */
package com.daltatix.yhyyb.bean

import androidx.annotation.Keep

@Keep
data class GameV2CategoryResBean(
    val tabList: List<GameV2CategoryBean> = listOf()
)
