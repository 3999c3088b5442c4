package com.talratra.guang.adsource.mediatomsource

/**
 * 页面 bridge 调用的结果句柄（DSBridge 的 CompletionHandler）：
 * complete 结束本次调用，setProgressData 回传中间结果且保持调用
 */
interface BridgeHandler {
    fun complete(retValue: String?)
    fun complete()
    fun setProgressData(value: String?)
}
