package com.talratra.guang.adsource.mediatomsource

/**
 * 游戏计时的节拍事件（EventBus），收到后外壳UI刷新展示的用时
 */
class TimeTickerEvent
