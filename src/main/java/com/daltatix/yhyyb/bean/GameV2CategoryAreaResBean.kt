/*
 * Wraps the category list, which defaults to empty when absent.
 */
package com.daltatix.yhyyb.bean

import androidx.annotation.Keep

@Keep
data class GameV2CategoryAreaResBean(
    val categoryList: List<GameV2CategoryAreaBean> = emptyList()
)
