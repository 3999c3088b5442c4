package com.talratra.guang.adsource.mediatomsource

data class LogConfig2(
    val enableLog: Boolean = false, val isTestMode: Boolean = false, val isDebugMode: Boolean = false
) : GameProcessCallback {
    override fun isFeatureEnabled(): Boolean = enableLog

    override fun isOptionEnabled(): Boolean = isTestMode
}
