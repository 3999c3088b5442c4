package com.daltatix.yhyyb.game.bussiness.container.bridge

import com.talratra.guang.adsource.mediatomsource.DefaultOutsideBridge
import com.talratra.guang.adsource.mediatomsource.MediaAdSource

/**
 * 极速通关游戏的游戏页消息处理：广告照常展示，关卡、同步任务消息不处理
 */
class SpeedPassOutsideBridge(source: MediaAdSource, tag: String, listener: BridgeListener) : DefaultOutsideBridge(source, tag, listener)
