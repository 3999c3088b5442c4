package com.daltatix.yhyyb.game.bussiness.dualprocess.main

/**
 * 宿主弹窗结果的通知（[uiBuilderInstanceKey] 为打开弹窗的游戏页面的标识），由游戏页面交给游戏外壳
 */
interface AppDialogNotificationListener {

    fun onPageOpened(uiBuilderInstanceKey: String)

    /** 增强型红包游戏打开微信的结果 */
    fun onEnhancedWeChatResult(openWeChatSucceed: Boolean, uiBuilderInstanceKey: String)

    fun onRedPacketAmountChanged(currentRedPacketAmount: Double, uiBuilderInstanceKey: String)

    fun onRefresh()

    /** 引导给与的权益 */
    fun onRightsGranted(
        openAppletSucceed: Boolean,
        grantOfflinePackageRight: Boolean,
        grantWeekendRight: Boolean,
        grantRepeatPlayRight: Boolean,
        uiBuilderInstanceKey: String
    )

    fun onWeChatResult(openWeChatSucceed: Boolean, uiBuilderInstanceKey: String)
}
