package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.game.bussiness.container.bridge.OutsideGameBridge.BridgeListener

/**
 * 装有微信时的游戏页消息处理：广告照常展示，关卡、同步任务消息不处理
 */
class WeChatOutsideBridge(source: MediaAdSource, tag: String, listener: BridgeListener) : DefaultOutsideBridge(source, tag, listener)
