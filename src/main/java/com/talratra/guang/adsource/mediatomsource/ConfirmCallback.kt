package com.talratra.guang.adsource.mediatomsource

/**
 * 游戏内弹窗的确认回调
 */
interface ConfirmCallback {
    fun onConfirm()

    fun onCancel() {}
}
