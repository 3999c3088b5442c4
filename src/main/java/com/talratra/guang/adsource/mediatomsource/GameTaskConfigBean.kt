package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

@Serializable
data class GameTaskConfigBean(
    val videoList: List<SignInRequest> = emptyList()
)
