package com.talratra.guang.adsource.mediatomsource

/**
 * 游戏进程初始化时由宿主提供的开关
 */
interface GameProcessCallback {
    fun isFeatureEnabled(): Boolean
    fun isOptionEnabled(): Boolean
}
