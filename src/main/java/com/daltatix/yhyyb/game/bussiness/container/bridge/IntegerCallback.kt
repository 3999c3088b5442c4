package com.daltatix.yhyyb.game.bussiness.container.bridge

/**
 * 广告加载结果回调：成功时回传价格，失败时为null
 */
interface IntegerCallback {
    fun onResult(value: Int?)
}
