package com.talratra.guang.adsource.mediatomsource

/**
 * 游戏业务事件监听，回调都在主线程
 */
interface GameListener {

    fun onAdStatus(flagA: Boolean, flagB: Boolean, flagC: Boolean, flagD: Boolean, message: String) {}

    fun onLogin(code: String) {}

    fun onAdClosed() {}

    fun onAdShown(flagA: Boolean, adType: String) {}

    fun onAdResult(flagA: Boolean, adType: String) {}

    fun onRevenueReport(amount: Double, adType: String) {}

    /** 红包游戏进入时的广告价格上报完成，[showAd] 为游戏配置是否展示广告 */
    fun onAdsLoaded(showAd: Boolean) {}
}
