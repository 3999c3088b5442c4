/*
 * Serializable room record in which every property has a default, so input lacking a field still
 * decodes, with id falling back to -1.
 */
package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

@Serializable
data class GuildRoomInfo(
    val gameList: List<GameInfo> = listOf(),
    val headPortrait: String = "",
    val id: Long = -1,
    val maxUserCount: Int = 0,
    val name: String = "",
    val userCount: Int = 0,
    val value: Float = 0F,
    val guildNo: String = ""
) {
    companion object
}
