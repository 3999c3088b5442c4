package com.talratra.guang.adsource.mediatomsource

/**
 * 确认弹窗的按钮与关闭回调
 */
interface ConfirmDialogListener {
    fun onConfirm()

    fun onCancel() {}

    fun onDismiss()
}
