package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.game.bussiness.container.bridge.OutsideGameBridge
import org.json.JSONObject

/**
 * 普通游戏的游戏页消息处理：广告照常展示，关卡、同步任务消息不处理
 */
open class DefaultOutsideBridge(source: MediaAdSource, tag: String, listener: BridgeListener) : OutsideGameBridge(source, tag, listener) {
    override fun isFreeAdAvailable(): Boolean = false

    override fun onStageEnter(obj: JSONObject, eventListener: EventListener) {}

    override fun onStageLeave(obj: JSONObject, eventListener: EventListener) {}

    override fun onSyncTask(obj: JSONObject, eventListener: EventListener) {}

    override fun onEventIgnored(obj: JSONObject, eventListener: EventListener) {}
}
