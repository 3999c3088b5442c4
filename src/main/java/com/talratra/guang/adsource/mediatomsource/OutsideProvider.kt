package com.talratra.guang.adsource.mediatomsource

/**
 * 宿主的外部提供方（微信等）：是否可用，同步任务的结果经 [setListener] 回调
 */
interface OutsideProvider {
    fun isWeChatInstalled(): Boolean

    fun isReady(): Boolean

    fun setListener(callback: SyncCallback)
}
