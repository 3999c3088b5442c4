package com.talratra.guang.adsource.mediatomsource

/** 福利游戏配置已刷新 */
class GameRefreshEvent
