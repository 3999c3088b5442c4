/*
 * Serializable reward entry; each field defaults to zero or empty text when absent.
 */
package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

@Serializable
data class RewardRecord(
    val amount: Float = 0f,
    val headPortrait: String = "",
    val nickName: String = "",
    val productName: String = ""
)
