package com.talratra.guang.adsource.mediatomsource

data class GameAppInfo(
    val gameAppId: String = "",
    val gameAppName: String = "",
)
