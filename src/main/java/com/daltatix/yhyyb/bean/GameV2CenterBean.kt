/*
 * Bundles a page of GameV2Bean records with portrait strings, user info, a switch, a tab type, an
 * amount and a seed. Every field has a default, so omitted values become empty, zero, true or -1.
 */
package com.daltatix.yhyyb.bean

import androidx.annotation.Keep

@Keep
data class GameV2CenterBean(
    val productPage: ProductPage = ProductPage(),
    val randomHeadPortrait: List<String> = listOf(),
    val userRandomInfo: List<GameV2UserRandomInfo> = listOf(),
    val viewMoreGameSwitch: Boolean = true,
    val jumpSecondTabType: Int = -1,
    val withdrawCardAmount: Float = 0f,
    val randomSeed: String = ""
) {
    /**
     * Paging counts sit beside the records list, and each defaults to zero or empty.
     */
    @Keep
    data class ProductPage(
        val current: Int = 0,
        val size: Int = 0,
        val total: Int = 0,
        val pages: Int = 0,
        val records: List<GameV2Bean> = listOf()

    )
}
