package com.talratra.guang.adsource.mediatomsource

/**
 * EventBus事件：在当前游戏容器内切换到另一个游戏
 */
data class SwitchGameEvent(val sourceKey: String, val sourceType: String)
