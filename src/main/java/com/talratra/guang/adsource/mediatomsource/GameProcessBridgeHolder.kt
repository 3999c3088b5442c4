package com.talratra.guang.adsource.mediatomsource

import org.koin.core.context.GlobalContext

/**
 * 按 GameProcessActivity 的 scope id 取出其 [GameProcessBridge]
 */
object GameProcessBridgeHolder {
    @JvmStatic
    fun find(tag: String): GameProcessBridge? {
        return GlobalContext.getOrNull()?.getScopeOrNull(tag)?.getOrNull<GameProcessBridge>()
    }
}
