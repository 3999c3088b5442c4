/*
 * Declares the contract an SDK implementation fulfils: setup, WeChat login and profile, sharing
 * and mini programs, reward, fullscreen and interaction ads, keywords, permissions, pages and
 * event reporting. It is only an interface and holds no state, and several calls pass a callbackId
 * string alongside their other arguments.
 */
package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import com.talratra.guang.base.beans.wx.WxLoginResult

interface SdkBridge {
    /**
     * The parameter named activity takes any Context, not only an Activity.
     */
    fun initialize(activity: Context, secret: String)

    fun isReady(): Boolean

    fun login(activity: Context, callbackId: String)

    fun isLoggedIn(): Boolean

    fun setUserInfo(openId: String, headImgUrl: String)

    /**
     * The nullable return means callers must handle a missing profile.
     */
    fun getUserInfo(): UserProfile?

    fun logout()

    fun isWeChatInstalled(): Boolean

    fun openMiniProgram(activity: Context, originId: String)

    fun shareContent(activity: Context, title: String, desc: String, linkUrl: String, picUrl: String)

    fun loadRewardAd(activity: Context, slotId: String)

    fun isRewardAdReady(): Boolean

    fun showRewardAd(activity: Context, slotId: String, callbackId: String,
                     isVideoAd: Boolean, expTag: String, adType: String)

    fun checkAd(activity: Context, callbackId: String, slotId: String, expTag: String)

    /**
     * The type code is a plain Int and five Boolean flags sit side by side, so Kotlin callers
     * should pass them by name to avoid swapping them.
     */
    fun showFullscreenAd(activity: Context, type: Int, slotId: String, callbackId: String,
                         mute: Boolean, skippable: Boolean, closeBtn: Boolean, loop: Boolean,
                         autoPlay: Boolean, expTag: String, adType: String, adText: String)

    fun getKeywords(): List<String>

    fun getWxOAuthInfo(): WxLoginResult?

    fun checkPermission(type: String, callbackId: String): Boolean

    fun openPage(page: String, callbackId: String)

    fun clearCache()

    fun getChannelId(): String

    /**
     * Unlike showRewardAd, this takes a userId instead of a callbackId.
     */
    fun loadInteractionAd(activity: Context, slotId: String, userId: String, isVideoAd: Boolean, expTag: String, adType: String)
    fun setDebugMode(mode: Boolean)

    fun setListener(listener: SdkListener)
    fun release()
    fun preloadAd()
    /**
     * Has the same parameters as loadInteractionAd, plus a Double price before expTag.
     */
    fun showAdWithPrice(activity: Context, slotId: String, userId: String, isVideoAd: Boolean, price: Double, expTag: String, adType: String)

    /**
     * Sends a message for a game (e.g. a reward notice) to the host page.
     */
    fun reportEvent(gameAppId: String, message: String)

    /**
     * Fallback for adding a game shortcut when pinned widgets are not supported.
     */
    fun downloadApk(activity: Context, iconUrl: String, title: String, desc: String)
}
