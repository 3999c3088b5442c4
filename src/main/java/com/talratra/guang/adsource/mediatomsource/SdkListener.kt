package com.talratra.guang.adsource.mediatomsource

/**
 * SdkBridge 的结果回调：登录、分享、广告等异步操作的结果按调用时的 callbackId 返回。
 */
interface SdkListener {
    fun onResult(callbackId: String, success: Boolean, data: String)
}
