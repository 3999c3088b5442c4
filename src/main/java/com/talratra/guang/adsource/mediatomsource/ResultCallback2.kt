package com.talratra.guang.adsource.mediatomsource

/**
 * 权限申请结果回调
 */
interface ResultCallback2 {
    fun onSuccess()
    fun onFailure()
}
