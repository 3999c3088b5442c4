package com.talratra.guang.adsource.mediatomsource

/** 游戏进程中页面一次 bridge 调用的结果句柄，与 [BridgeHandler] 为同一个 */
typealias JsCallback = BridgeHandler
