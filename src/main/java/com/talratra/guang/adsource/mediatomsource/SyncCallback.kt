package com.talratra.guang.adsource.mediatomsource

/**
 * 外部提供方同步任务的结果回调
 */
interface SyncCallback {
    fun onSuccess(syncResult: SyncResult)

    fun onFailed(message: String)
}
