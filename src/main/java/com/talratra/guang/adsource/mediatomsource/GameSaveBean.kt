package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

@Serializable
data class GameSaveBean(
    val guildList: List<SearchResultItem> = listOf(),
)
