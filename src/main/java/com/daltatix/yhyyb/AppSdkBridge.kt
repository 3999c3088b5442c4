package com.daltatix.yhyyb

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.talratra.guang.adsource.mediatomsource.AdInfo2
import com.talratra.guang.adsource.mediatomsource.AdLoaderConfig
import com.talratra.guang.adsource.mediatomsource.AdPositionKey
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.ExtAdController
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.SdkBridge
import com.talratra.guang.adsource.mediatomsource.SdkListener
import com.talratra.guang.adsource.mediatomsource.SimpleAdListener
import com.talratra.guang.adsource.mediatomsource.UserProfile
import com.talratra.guang.adsource.mediatomsource.WxLoginCallback
import com.talratra.guang.base.beans.UserInfo
import com.talratra.guang.base.beans.wx.WxLoginResult

/**
 * 应用提供给游戏业务 SDK 的桥接（MainApplication.initSdk 中 GameBusinessSdk.setAdBridge）：
 * 登录、账号与用户开关用应用的 AdSdk 与本地用户状态（服务端下发），广告用应用的广告位（ExtAdController）；
 * 异步结果按 callbackId 交给 [setListener] 的监听。分享、小程序、下载没有应用自己的实现，不处理。
 */
class AppSdkBridge : SdkBridge {

    private var listener: SdkListener? = null

    /** 广告位 → 正在加载或已加载待展示的广告 */
    private val ads = mutableMapOf<String, AdRequest>()

    /** 应用广告位上的一次广告：加载完成后若已要求展示则展示，关闭时按 callbackId 回报是否得到奖励 */
    private inner class AdRequest(context: Context, private val slotId: String) {
        var callbackId = ""
        var showIn: Activity? = null
        val controller = ExtAdController(context, AdPositionKey(slotId), AdLoaderConfig())

        init {
            controller.listener = object : SimpleAdListener(controller) {
                override fun onAdLoaded() {
                    showIn?.let { controller.showInActivity(it) }
                }

                override fun onAdFailed(msg: String?) = finish(false, msg ?: "")

                override fun onAdClosed(adInfo: AdInfo2?) = finish(adInfo?.isRewardVerified == true, "")
            }
        }

        fun show(activity: Activity, callbackId: String) {
            this.callbackId = callbackId
            // 已加载（等待展示）时直接展示，否则加载完成后展示
            if (controller.isAdExpired) controller.showInActivity(activity) else showIn = activity
        }

        private fun finish(success: Boolean, data: String) {
            ads.remove(slotId)
            if (callbackId.isNotEmpty()) listener?.onResult(callbackId, success, data)
        }
    }

    private fun request(context: Context, slotId: String): AdRequest =
        ads[slotId] ?: AdRequest(context, slotId).also {
            ads[slotId] = it
            it.controller.loadAd()
        }

    private fun show(activity: Context, slotId: String, callbackId: String) {
        val host = activity as? Activity ?: AdSdk.getTopActivity() ?: return
        request(host, slotId).show(host, callbackId)
    }

    /** AdSdk 由 MainApplication.initSdk 初始化 */
    override fun initialize(activity: Context, secret: String) {}

    override fun isReady(): Boolean = AdSdk.isInitialized()

    override fun login(activity: Context, callbackId: String) {
        AdSdk.loginWithCallback(activity, object : WxLoginCallback {
            override fun onWxLogin(result: WxLoginResult?) {
                listener?.onResult(callbackId, result?.isSuccess == true, result?.code ?: "")
            }

            override fun onUserInfo(info: UserInfo?) {}
        })
    }

    override fun isLoggedIn(): Boolean = AdSdk.hasLoginInfo()

    override fun setUserInfo(openId: String, headImgUrl: String) {}

    override fun getUserInfo(): UserProfile? = LocalCacheStore.getInstance().getUserState()?.let {
        UserProfile(headPortrait = it.headPortrait, nickname = it.nickname, weixinOpenId = it.weixinOpenId, aliUserId = it.aliCode)
    }

    /** 应用的注销页 */
    override fun logout() {
        AdSdk.getTopActivity()?.let { AdSdk.openLogoutPage(it) }
    }

    override fun isWeChatInstalled(): Boolean = AppUtils.isAppInstalled(PKG_WECHAT)

    override fun openMiniProgram(activity: Context, originId: String) {}

    override fun shareContent(activity: Context, title: String, desc: String, linkUrl: String, picUrl: String) {}

    override fun loadRewardAd(activity: Context, slotId: String) {
        request(activity, slotId)
    }

    override fun isRewardAdReady(): Boolean = ads.values.any { it.controller.isAdExpired }

    override fun showRewardAd(activity: Context, slotId: String, callbackId: String,
                              isVideoAd: Boolean, expTag: String, adType: String) = show(activity, slotId, callbackId)

    override fun checkAd(activity: Context, callbackId: String, slotId: String, expTag: String) {
        listener?.onResult(callbackId, ads[slotId]?.controller?.isAdExpired == true, "")
    }

    override fun showFullscreenAd(activity: Context, type: Int, slotId: String, callbackId: String,
                                  mute: Boolean, skippable: Boolean, closeBtn: Boolean, loop: Boolean,
                                  autoPlay: Boolean, expTag: String, adType: String, adText: String) =
        show(activity, slotId, callbackId)

    /** 应用缓存的广告屏蔽词 */
    override fun getKeywords(): List<String> = LocalCacheStore.getInstance().getCachedStringArray().toList()

    override fun getWxOAuthInfo(): WxLoginResult? = LocalCacheStore.getInstance().getWxLoginResult()

    /** 用户开关：服务端下发的用户信息 extraInfo 中该项为 true 时开启 */
    override fun checkPermission(type: String, callbackId: String): Boolean =
        LocalCacheStore.getInstance().getUserState()?.extraInfo?.optBoolean(type) == true

    override fun openPage(page: String, callbackId: String) {
        AdSdk.getTopActivity()?.let { AdSdk.openWebPage(it, page) }
    }

    override fun clearCache() = AdSdk.clearAdCache()

    override fun getChannelId(): String = AdSdk.getChannelCode()

    override fun loadInteractionAd(activity: Context, slotId: String, userId: String, isVideoAd: Boolean,
                                   expTag: String, adType: String) = show(activity, slotId, "")

    override fun setDebugMode(mode: Boolean) = AdSdk.setLogEnabled(mode)

    override fun setListener(listener: SdkListener) {
        this.listener = listener
    }

    override fun release() {
        ads.values.forEach { it.controller.clearAd() }
        ads.clear()
    }

    override fun preloadAd() = AdSdk.preloadAd()

    override fun showAdWithPrice(activity: Context, slotId: String, userId: String, isVideoAd: Boolean, price: Double,
                                 expTag: String, adType: String) = show(activity, slotId, "")

    override fun reportEvent(gameAppId: String, message: String) {}

    override fun downloadApk(activity: Context, iconUrl: String, title: String, desc: String) {}

    companion object {
        private const val PKG_WECHAT = "com.tencent.mm"
    }
}
