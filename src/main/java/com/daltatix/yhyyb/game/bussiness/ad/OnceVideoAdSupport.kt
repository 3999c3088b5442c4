package com.daltatix.yhyyb.game.bussiness.ad

import android.app.Activity

import androidx.annotation.MainThread

import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.widget.AdBigTipsView
import com.daltatix.yhyyb.game.bussiness.widget.AdTipsView
import com.daltatix.yhyyb.game.bussiness.widget.AdVipCover
import com.daltatix.yhyyb.game.bussiness.widget.EcpmTipsView
import com.talratra.guang.adcore.global.AdSourceType
import com.talratra.guang.adsource.mediatomsource.ActivityTrackerStore
import com.talratra.guang.adsource.mediatomsource.AdError
import com.talratra.guang.adsource.mediatomsource.AdInfo2
import com.talratra.guang.adsource.mediatomsource.AdLoaderConfig
import com.talratra.guang.adsource.mediatomsource.AdPositionKey
import com.talratra.guang.adsource.mediatomsource.AdResponse
import com.talratra.guang.adsource.mediatomsource.AdShowRecorder
import com.talratra.guang.adsource.mediatomsource.ExtAdController
import com.talratra.guang.adsource.mediatomsource.ExtraRewardInfo
import com.talratra.guang.adsource.mediatomsource.TimeStatisticianLookup
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.SimpleAdListener
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.ToastHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * 每次拉取广告都是单次使用
 * */
abstract class OnceVideoAdSupport(
    private val loadOverTime: Long = 0,
    private val adBigTips: String = "",
    private val shouldShowVideoTips: Boolean = true,
) {

    private val scope = CoroutineScope(Dispatchers.Main)
    private var loadJob: Job? = null

    /**
     * 当前加载的广告
     * */
    private var adView: ExtAdController? = null

    /**
     * 广告计价提示
     * */
    private var ecpmTipsView: EcpmTipsView? = null

    /**
     * 广告提示
     * */
    private var adTipsView: AdTipsView? = null

    /**
     * 广告提示
     * */
    private var bigTipsView: AdBigTipsView? = null

    /**
     * VIP覆盖层 View
     * */
    private var vipCover: AdVipCover? = null

    /**
     * 是否超时回调了
     * */
    private var timedOut = false

    /**
     * load ad and create its adView
     * @param adSlotId ad slot id
     * */
    @Throws(JSONException::class)
    fun loadAdView(activity: Activity, adSlotId: String, adaEcpm: String, adaGameName: String) {
        val config = AdLoaderConfig()
        val customParams = JSONObject()
        customParams.put(StringHelper.decode(""), adaEcpm)
        customParams.put(StringHelper.decode(""), adaGameName)
        config.setCustomParams(customParams)
        config.setUseCustomParams(true)
        val controller = ExtAdController(activity, AdPositionKey(adSlotId), config)
        controller.listener = object : SimpleAdListener(controller) {
            private var adResponse: AdResponse? = null
            private var rewardNotified = false

            // reports the reward result only once per ad
            private fun notifyReward(rewarded: Boolean) {
                if (!rewardNotified) {
                    rewardNotified = true
                    this@OnceVideoAdSupport.onRewardGranted(adResponse, rewarded)
                    if (GameBusinessSdk.isDebugMode()) {
                        if (controller.currentAd?.getAdSourceType() == AdSourceType.REWARD_VIDEO) {
                            val state = StringHelper.decode(
                                if (rewarded) "" else ""
                            )
                            ToastHelper.show(
                                activity,
                                StringHelper.decode("") + state
                            )
                        }
                    }
                }
            }

            override fun onAdClosed(adInfo: AdInfo2?) {
                val rewarded = if (adInfo == null) false else adInfo.isRewardVerified()
                notifyReward(rewarded)
                this@OnceVideoAdSupport.onAdClosed(adResponse, rewarded)
                TimeStatisticianLookup.findStatistician(activity.toString())?.resume()
                AdShowRecorder.onClose()
                bigTipsView?.hide()
                vipCover?.hide()
                if (GameBusinessSdk.isDebugMode()) {
                    ecpmTipsView?.dismiss()
                }
            }

            override fun onAdShowed(adInfo: AdInfo2?) {
                if (shouldShowVideoTips && (adInfo?.getAdSourceType() == AdSourceType.REWARD_VIDEO
                            || adInfo?.getAdSourceType() == AdSourceType.FULL_VIDEO)
                ) {
                    AdShowRecorder.onShow(adInfo?.getSourceId() ?: "")
                    if (bigTipsView == null) {
                        bigTipsView = AdBigTipsView(activity)
                    }
                    bigTipsView?.show(adBigTips)
                    if (this@OnceVideoAdSupport.shouldShowVipCover()) {
                        if (vipCover == null) {
                            vipCover = AdVipCover(activity)
                        }
                        vipCover?.show {
                            GameBusinessSdk.currentAdBridge()
                                ?.openPage(StringHelper.decode(""), "")
                        }
                    }
                }
                if (adInfo != null) {
                    adResponse = AdResponse.create(adInfo, adSlotId, adSlotId, adInfo.getSourceId() ?: "")
                    TimeStatisticianLookup.findStatistician(activity.toString())?.pause()
                    this@OnceVideoAdSupport.onAdDisplayed(adInfo)
                    adResponse?.let { this@OnceVideoAdSupport.onAdInfoReady(it) }
                }
                if (GameBusinessSdk.isDebugMode() && adInfo != null) {
                    if (ecpmTipsView == null) {
                        ecpmTipsView = EcpmTipsView(activity)
                    }
                    val ecpmText = StringHelper.decode("") + adInfo.getEcpm()
                    ecpmTipsView?.showTips(ecpmText, adInfo.getAdSourceType())
                }
            }

            override fun onRewardFinish(rewardInfo: ExtraRewardInfo?) {
                notifyReward(true)
            }

            override fun onAdShowFailed(error: AdError?) {
                super.onAdShowFailed(error)
                this@OnceVideoAdSupport.onAdShowFailed(controller.currentAd, error)
            }

            override fun onAdClicked() {
                this@OnceVideoAdSupport.onClicked(adResponse)
            }

            override fun onAdFailed(msg: String?) {
                if (!timedOut) {
                    loadJob?.cancel()
                    this@OnceVideoAdSupport.onAdLoadFailed(msg)
                }
            }

            override fun onAdLoaded() {
                if (!timedOut) {
                    loadJob?.cancel()
                    this@OnceVideoAdSupport.onAdReady()
                    val ecpm = controller.currentAd?.getEcpm() ?: 0.0
                    val realSourceType = controller.adConfig?.sourceType
                        ?: StringHelper.decode("")
                    val sourceType = controller.currentAd?.getAdSourceType()?.ordinal ?: -1
                    this@OnceVideoAdSupport.onPriceReported(realSourceType, sourceType, ecpm)
                }
            }

            override fun onVideoFinish() {}

            override fun onExtraRewardReceived(rewardInfo: ExtraRewardInfo?) {}

            override fun onVideoStarted() {}

            override fun onVideoError(error: AdError?) {}

            override fun onSkippedVideo() {}
        }
        adView = controller
        if (loadOverTime > 0L) {
            timedOut = false
            loadJob?.cancel()
            Logger3.e(
                StringHelper.decode("") +
                        adSlotId + " " + loadOverTime
            )
            loadJob = scope.launch {
                delay(loadOverTime)
                timedOut = true
                onTimeOut()
            }
        }
        controller.loadAd()
        controller.trackLoad()
    }

    /**
     * show the loaded ad
     * */
    fun showAd(activity: Activity, adSlotId: String) {
        ActivityTrackerStore.find("$activity")?.addEvent(adSlotId + StringHelper.decode(""))
        adView?.showInActivity(activity)
    }

    /**
     * destroy the loaded ad, the timer is not cancel
     * */
    fun destroyAd(activity: Activity, adSlotId: String) {
        ActivityTrackerStore.find("$activity")?.addEvent(adSlotId + StringHelper.decode(""))
        adView?.clearAd()
    }

    /**
     * ad was loaded
     * */
    @MainThread
    abstract fun onAdReady()

    /**
     * ad load fail
     * */
    @MainThread
    abstract fun onAdLoadFailed(error: String?)

    /**
     * ad was displayed
     * */
    @MainThread
    abstract fun onAdDisplayed(adInfo: AdInfo2)

    /**
     * ad was closed with ad response and reward info
     * */
    @MainThread
    abstract fun onAdClosed(adResponse: AdResponse?, isVerify: Boolean)

    /**
     * ad was clicked
     * */
    @MainThread
    open fun onClicked(adResponse: AdResponse?) {}

    /**
     * the whole ad request was timed out
     * */
    @MainThread
    open fun onTimeOut() {}

    /**
     * ad reward was granted
     * */
    @MainThread
    open fun onRewardGranted(adResponse: AdResponse?, isVerify: Boolean) {}

    /**
     * ad report a price
     * */
    @MainThread
    open fun onPriceReported(sourceName: String, sourceType: Int, price: Double) {}

    /**
     * ad report the playing error info
     * @param adInfo ad info
     * @param adError ad error
     * */
    @MainThread
    open fun onAdShowFailed(adInfo: AdInfo2?, adError: AdError?) {}

    /**
     * ad info was return
     * */
    @MainThread
    open fun onAdInfoReady(adInfo: AdResponse) {}

    /**
     * 是否显示VIP弹窗，默认不显示
     * @return false 不显示
     * */
    @MainThread
    open fun shouldShowVipCover(): Boolean = false

}
