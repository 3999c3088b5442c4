package com.talratra.guang.adsource.mediatomsource

import android.content.Context

/**
 * 宿主提供给游戏业务SDK的代理：隐私、开屏、广告桥接、调试与渠道信息由宿主决定
 */
interface GameDelegate {

    /** 用户是否已同意隐私协议 */
    fun isPrivacyAccepted(): Boolean

    /** 宿主是否已准备就绪 */
    fun isReady(): Boolean

    /** 开屏是否已展示 */
    fun isSplashShown(): Boolean

    /** 宿主的广告/登录桥接，未设置时为null */
    fun getAdBridge(): SdkBridge?

    fun setAdBridge(bridge: SdkBridge)

    fun isDebugMode(): Boolean

    /** 覆盖场景tag，null表示使用默认 */
    fun getSceneTagOverride(): String?

    /** 覆盖产品id，null表示不覆盖 */
    fun getProductIdOverride(): String?

    /** 覆盖渠道号，null表示不覆盖 */
    fun getChannelCodeOverride(): String?

    fun getStatusCode(): Int

    fun setUserId(userId: String)

    fun setLogEnabled(enabled: Boolean)

    // ================= 游戏外壳（双进程主进程页面） =================

    /** 宿主为简易容器模式：游戏外壳只有返回按钮 */
    fun isSimpleContainerMode(): Boolean = false

    /** 宿主为更多游戏模式：返回时展示更多游戏 */
    fun isMoreGamesMode(): Boolean = false

    /** 宿主拦截退出游戏页 */
    fun isExitIntercepted(): Boolean = false

    /** 宿主关闭了开屏广告 */
    fun isSplashAdDisabled(): Boolean = false

    fun openWithdraw(context: Context, from: String) {}

    fun openShare(context: Context, from: String) {}

    fun openVideo(context: Context, from: String) {}

    /** 增强型红包游戏的奖励弹窗，[instanceKey] 为游戏页面的标识 */
    fun showEnhancedRewardDialog(context: Context, sourceKey: String, sourceType: String, rewardAmount: Double,
                                 rewardSource: String, instanceKey: String) {}

    /** 红包游戏的红包奖励弹窗 */
    fun showRedPacketRewardDialog(context: Context, sourceKey: String, sourceType: String, rewardAmount: Double,
                                  rewardSource: String, isGetReward: Boolean, instanceKey: String) {}

    /** 游戏奖励弹窗 */
    fun showRewardDialog(context: Context, gameMode: Int, sourceKey: String, sourceType: String, rewardType: String,
                         rewardAmount: Double, rewardSource: String, rewardScene: String, isDoubled: Boolean,
                         doubleType: String, doubleAmount: String, instanceKey: String) {}
}
