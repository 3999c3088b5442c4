package com.talratra.guang.adsource.mediatomsource

/**
 * 弹窗回调：与 [ConfirmDialogListener] 是同一个接口（确认、取消、关闭）
 */
typealias DialogCallback = ConfirmDialogListener
