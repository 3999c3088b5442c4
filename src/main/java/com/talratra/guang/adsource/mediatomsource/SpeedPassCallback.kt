package com.talratra.guang.adsource.mediatomsource

/**
 * 极速通关弹窗的回调：与 [ConfirmCallback] 是同一个接口（确认、取消）
 */
typealias SpeedPassCallback = ConfirmCallback
