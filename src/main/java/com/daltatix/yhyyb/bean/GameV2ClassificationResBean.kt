/*
 * Wraps a list of GameV2ClassificationBean entries, which is empty when none is supplied.
 */
package com.daltatix.yhyyb.bean

import androidx.annotation.Keep

@Keep
data class GameV2ClassificationResBean(
    val categoryList: List<GameV2ClassificationBean> = listOf()
)
