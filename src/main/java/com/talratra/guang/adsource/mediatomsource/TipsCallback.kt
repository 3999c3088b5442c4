package com.talratra.guang.adsource.mediatomsource

/**
 * 确认提示弹窗的按钮回调
 */
interface TipsCallback {
    fun onCancel()

    fun onConfirm()
}
