package com.talratra.guang.adsource.mediatomsource

/**
 * EventBus事件：主进程游戏页面的生命周期（[event] 为生命周期名），转给游戏进程中的游戏
 */
data class GameLifecycleEvent(val event: String)
