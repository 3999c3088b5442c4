/*
 * Describes one product for a widget: an id that defaults to -1, text fields, an icon URL and a
 * prdId.
 */
package com.daltatix.yhyyb.bean

import androidx.annotation.Keep

@Keep
data class GameWidgetBean(
    val id: Int = -1,
    val describeContent: String = "",
    val iconUrl: String = "",
    val income: String = "",
    val prdId: String = "",
    val productName: String = "",
)
