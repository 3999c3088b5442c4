package com.talratra.guang.adsource.mediatomsource

/** 与 [BridgeHandler] 为同一个页面结果句柄 */
typealias JsCallbackHandler = BridgeHandler
