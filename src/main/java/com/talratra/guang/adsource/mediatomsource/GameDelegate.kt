package com.talratra.guang.adsource.mediatomsource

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
}
