package com.talratra.guang.adsource.mediatomsource

/**
 * EventBus事件：宿主与游戏容器之间的游戏事件（事件名与参数，如暂停、结束游戏），不切换游戏
 */
data class HostGameEvent(val eventName: String, val eventParam: String)

/** 同 [HostGameEvent]（[GameEvent] 类本身是游戏事件队列中的事件） */
fun GameEvent(eventName: String, eventParam: String) = HostGameEvent(eventName, eventParam)
