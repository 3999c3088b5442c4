package com.talratra.guang.adsource.mediatomsource

/**
 * 某个游戏的本地数据被清除（EventBus 事件）
 */
data class GameDataClearedEvent(val sourceKey: String, val sourceType: String)
