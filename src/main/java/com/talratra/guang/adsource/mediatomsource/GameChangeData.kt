/*
 * Kotlinx-serializable data for a change game: pickable count, title, picture, duration, change
 * options and winning users.
 */
package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from decoded input fall back to zero, empty text
 * or an empty list.
 */
@Serializable
data class GameChangeData(
    val canPickChangeNum: Int = 0,
    val changePictureUrl: String = "",
    val title: String = "",
    val userGameDuration: Long = 0,
    val changeList: List<ChangeInfo> = emptyList(),
    val winningUserList: List<WinningUser> = emptyList()
) {

    companion object {

    }

    @Serializable
    data class ChangeInfo(
        val changeNumber: Int = 0,
        val changeNumberDesc: String = "",
        val gameDuration: Long = 0,
        val gameDurationDesc: String = "",
        val status: Int = 0
    ) {
        companion object {

        }
    }

    @Serializable
    data class WinningUser(
        val giftName: String = "",
        val headPortrait: String = ""
    ) {
        companion object {

        }
    }
}
