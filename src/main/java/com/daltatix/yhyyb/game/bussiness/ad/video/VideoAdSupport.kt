package com.daltatix.yhyyb.game.bussiness.ad.video

import android.app.Activity
import androidx.annotation.MainThread
import com.blankj.utilcode.util.ToastUtils
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.container.event.GameEventQueue
import com.daltatix.yhyyb.game.bussiness.container.event.ShowInteractionAdEvent
import com.daltatix.yhyyb.game.bussiness.container.event.getGameEventQueue
import com.daltatix.yhyyb.game.bussiness.widget.AdBigTipsView
import com.daltatix.yhyyb.game.bussiness.widget.AdTipsView
import com.daltatix.yhyyb.game.bussiness.widget.AdVipCover
import com.daltatix.yhyyb.game.bussiness.widget.EcpmTipsView
import com.talratra.guang.adcore.global.AdSourceType
import com.talratra.guang.adsource.mediatomsource.AdCacheManager2
import com.talratra.guang.adsource.mediatomsource.AdError
import com.talratra.guang.adsource.mediatomsource.AdInfo2
import com.talratra.guang.adsource.mediatomsource.ExtAdListener
import com.talratra.guang.adsource.mediatomsource.AdLoaderConfig
import com.talratra.guang.adsource.mediatomsource.AdPositionKey
import com.talratra.guang.adsource.mediatomsource.AdResponse
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.EventTracker
import com.talratra.guang.adsource.mediatomsource.ExtAdController
import com.talratra.guang.adsource.mediatomsource.ExtraRewardInfo
import com.talratra.guang.adsource.mediatomsource.Logger
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

abstract class VideoAdSupport(
    private val activity: Activity,
    private val adLoader: AdCacheManager2,
) {

    private val scope = CoroutineScope(Dispatchers.Main)
    private var adSources = mutableMapOf<String/*posId*/, ExtAdController>()
    private var loadingFlags = mutableMapOf<String /*posId*/, Boolean>()
    private var pendingFlags = mutableMapOf<String /*posId*/, Boolean>()
    private var tipsView: AdTipsView? = null
    private var bigTipsView: AdBigTipsView? = null
    private var ecpmTipsView: EcpmTipsView? = null
    private var vipCover: AdVipCover? = null
    private var released = false //当前实例是否已释放
    private val logTag = VideoAdSupport::class.java.simpleName
    private val insertForceQueue by lazy {
        GameBusinessSdk.currentAdBridge()
            ?.checkPermission(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue(""),
            )
            ?: false
    }

    /**
     * 释放资源 并且删除缓存
     */
    fun releaseAll() {
        released = true
        adSources.keys.forEach { key ->
            val adController: ExtAdController? = adSources[key]
            adController?.clearAd()
        }
        adSources.clear()
        pendingFlags.clear()
        loadingFlags.clear()
        scope.cancel()
    }

    private fun isInsertShowForceQueue(): Boolean {
        return insertForceQueue
    }




    private fun loadAdInternal(
        activity: Activity,
        posId: String,
        sceneId: String,
        gameAppId: String,
        gameAppName: String,
        result: EventListener
    ) {
        var adController = adSources[posId]

        // 广告加载结果数据 返回给容器
        val resultData = JSONObject()
        resultData.put(StringHelper.fetchValue(""), sceneId);

        //广告成功pending try_load
        if (isCallbackPending(posId)) {
            return;
        }
        //是否有广告缓存
        if (isAdReady(posId)) {
            try {
                resultData.put(StringHelper.fetchValue(""), 1)
                resultData.put(StringHelper.fetchValue(""), adController?.currentAd?.ecpm?.toInt() ?: 0)
                EventTracker.track(StringHelper.fetchValue("") + (adController?.currentAd?.ecpm?.toInt() ?: 0))
                result.callback(resultData)
                adController?.release()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return;
        }

        EventTracker.track(StringHelper.fetchValue("") + posId)
        pendingFlags[posId] = true
        loadingFlags[posId] = false
        val adListener = object : ExtAdListener {
            private var adResponse: AdResponse? = null
            override fun onAdShowed() {
                pendingFlags[posId] = false
                EventTracker.track(posId + StringHelper.fetchValue(""))
                 if (adSources[posId]?.currentAd?.isRewardVerified != null)  resultData.put(StringHelper.fetchValue(""), adSources[posId]?.currentAd?.isRewardVerified)// 回传奖励验证结果
                resultData.put(StringHelper.fetchValue(""), 4)
                result.callback(resultData)

                //是否是激励视频广告类型
                val sourceType = adController?.currentAd?.sourceType
                if (sourceType == AdSourceType.REWARD_VIDEO) {
                    //1.中部提示
                    if (tipsView == null) {
                        tipsView = AdTipsView(activity)
                    }
                    tipsView?.showDefault()
                    if (bigTipsView == null) {
                        bigTipsView = AdBigTipsView(activity)
                    }
                    bigTipsView?.show()
                    //2.会员提示
                    if (shouldShowVipCover()) {
                        if (vipCover == null) {
                            vipCover = AdVipCover(activity)
                        }
                        vipCover?.show {
                            GameBusinessSdk.currentAdBridge()
                                ?.openPage(
                                    StringHelper.fetchValue(""), ""
                                )
                        }
                    }
                }

                //ecpm 数据回传
                adController?.currentAd?.let { adInfo ->
                    val adSourceType = adController?.adConfig?.sourceType ?: ""

                    adResponse = AdResponse.create(
                        adInfo,
                        posId, sceneId,
                        adSourceType
                    )
                    onAdSourceBound(adInfo)
                    adResponse?.let { onAdInfoReady(it) }
                }

                if (GameBusinessSdk.isDebugMode()) {
                    adController?.currentAd?.let { adInfo ->
                        if (ecpmTipsView == null) {
                            ecpmTipsView = EcpmTipsView(activity)
                        }
                        val ecpmStr = formatEcpmText(adInfo)
                        ecpmTipsView?.showTips(ecpmStr, adInfo.sourceType)
                    }
                }

            }

            override fun onAdShowFailed(errorMsg: AdError?) {
            }

            override fun onAdExtraReward(extraRewardInfo: ExtraRewardInfo?) {
            }

            override fun onRewardFinish() {
                resultData.put(StringHelper.fetchValue(""), 8)
                result.callback(resultData)
                EventTracker.track(posId + StringHelper.fetchValue(""))
            }

            override fun onVideoFinish() {
                resultData.put(StringHelper.fetchValue(""), 7)
                result.callback(resultData)
            }

            override fun onStimulateSuccess() {
                resultData.put(StringHelper.fetchValue(""), 9)
                result.callback(resultData)
                EventTracker.track(posId + StringHelper.fetchValue(""))
            }

            override fun onAdShowFailed() {
                onAdExposed(adSources[posId]?.currentAd)
                loadingFlags[posId] = false
                pendingFlags[posId] = false
                releaseAdSource(posId)
                resultData.put(StringHelper.fetchValue(""), 5)
                result.callback(resultData)
                adLoader.removeListener(posId)
                EventTracker.track(posId + StringHelper.fetchValue(""))
            }

            override fun onAdFailed(errorMsg: String?) {
                loadingFlags[posId] = false
                pendingFlags[posId] = false
                releaseAdSource(posId)
                resultData.put(StringHelper.fetchValue(""), 2)
                result.callback(resultData)
                EventTracker.track(posId + StringHelper.fetchValue(""))
            }

            override fun onAdClicked() {
                resultData.put(StringHelper.fetchValue(""), 3)
                result.callback(resultData)
                onAdClick(adResponse)
                EventTracker.track(posId + StringHelper.fetchValue(""))
            }

            override fun onAdClosed() {
                loadingFlags[posId] = false
                pendingFlags[posId] = false
                resultData.put(StringHelper.fetchValue(""), 6)
                val price = resultData.optInt(StringHelper.fetchValue(""), 0)
                val sourceName = resultData.optString(StringHelper.fetchValue(""))
                val sourceType = resultData.optInt(StringHelper.fetchValue(""))
                val rewardVerified = if (resultData.has(StringHelper.fetchValue(""))) resultData.optBoolean(StringHelper.fetchValue("")) else null

                val rewarded = if (adSources[posId]?.currentAd != null) {
                    adSources[posId]?.currentAd?.isRewardVerified ?: true
                } else {
                    true
                }
                resultData.put(StringHelper.fetchValue(""), rewarded)
                onAdCloseResult(
                    adResponse = adResponse,
                    rewarded = rewarded,
                    price = price,
                    sourceName = sourceName,
                    sourceType = sourceType,
                    rewardVerified = rewardVerified,
                )
                result.callback(resultData)
                onAdResult(adResponse, price, sourceName, sourceType, rewardVerified)
                releaseAdSource(posId)
                //1.去除中部提示
                tipsView?.hide()
                bigTipsView?.hide()
                //2.去除 会员卡
                vipCover?.hide()
                if (GameBusinessSdk.isDebugMode()) {
                    ecpmTipsView?.dismiss()
                    if (adController?.currentAd?.sourceType == AdSourceType.REWARD_VIDEO) {
                        val tips = if (rewarded) StringHelper.fetchValue("") else StringHelper.fetchValue("")
                        val text = StringHelper.fetchValue("") + tips
                        ToastUtils.showLong(text)
                    }
                }
                //ext 删除监听器
                adLoader.removeListener(posId)
                EventTracker.track(posId + StringHelper.fetchValue(""))
            }

            override fun onAdLoaded() {
                loadingFlags[posId] = true
                pendingFlags[posId] = false
                val adController = adSources[posId]
                val adInfo = adController?.currentAd
                if (adController != null && adInfo != null) {
                    val price = adInfo.ecpm.toInt()
                    val sourceName =
                        adController.adConfig?.sourceType ?: StringHelper.fetchValue("")
                    val sourceType = adInfo.sourceType?.ordinal ?: -1
                    resultData.put(StringHelper.fetchValue(""), sourceName)
                    resultData.put(StringHelper.fetchValue(""), sourceType)
                    resultData.put(StringHelper.fetchValue(""), price)
                    EventTracker.track(StringHelper.fetchValue("") + price)
                }
                resultData.put(StringHelper.fetchValue(""), 1)
                result.callback(resultData)
                EventTracker.track(posId + StringHelper.fetchValue(""))
            }

            override fun onSkippedVideo() {
                EventTracker.track(posId + StringHelper.fetchValue(""))
            }
        }

        //是否有缓存
        if (adLoader.isReady(posId)) {
            adController = adLoader.getAd(posId)
            adSources[posId] = adController!!
            adLoader.addListener(posId, adListener)
            adLoader.loadAd(posId, activity, gameAppId, gameAppName)
        } else {
            val adConfig = AdLoaderConfig()
            val json = JSONObject()
            json.put(StringHelper.fetchValue(""), gameAppId)
            json.put(StringHelper.fetchValue(""), gameAppName)
            adConfig.setCustomParams(json)
            adConfig.setUseCustomParams(true)
            val posKey = AdPositionKey(posId)
            adController = ExtAdController(activity, posKey, adConfig, adListener)
            adSources[posId] = adController
            adController.loadAd()
        }

        adController?.release()
    }

    fun loadAd(
        jsonObject: JSONObject,
        gameAppId: String,
        gameAppName: String,
        eventListener: EventListener,
    ) {
        scope.launch {
            // 广告位
            val posId = jsonObject.optString(StringHelper.fetchValue(""))
            val sceneId = jsonObject.optString(StringHelper.fetchValue(""), "")
            loadAdInternal(activity, posId, sceneId, gameAppId, gameAppName, eventListener)
        }
    }

    private fun showAdView(
        activity: Activity,
        posId: String,
        noAdResult: (() -> Unit)? = null,
    ) {
        Logger3.log(logTag, posId + StringHelper.fetchValue(""))
        if (adSources.isEmpty()) {
            EventTracker.track(StringHelper.fetchValue(""))
            noAdResult?.invoke()
            return
        }
        val adController = adSources[posId]
        if (adController == null || !isAdReady(posId)) {
            EventTracker.track(StringHelper.fetchValue(""))
            noAdResult?.invoke()
            return
        }
        if (isInsertShowForceQueue()) {
            scope.launch {
                delay(10000L)
                getGameEventQueue(activity.toString())?.checkShowInteractionTimeout()
            }
        }
        adController.showInActivity(activity)
    }

    private fun showAdWithQueue(
        activity: Activity,
        posId: String,
        currentQueue: GameEventQueue,
    ) {
        if (adSources.isEmpty()) {
            EventTracker.track(StringHelper.fetchValue(""))
            return
        }
        val adController = adSources[posId]
        if (adController == null || !isAdReady(posId)) {
            EventTracker.track(StringHelper.fetchValue(""))
            return
        }
        val adInfo = adController.currentAd
        if (adInfo?.sourceType == AdSourceType.INTERACTION) {
            val showInteractionAdEvent = ShowInteractionAdEvent(activity, posId) { ac, posIdInner, noAdResult ->
                showAdView(ac, posIdInner, noAdResult)
            }
            Logger.e(StringHelper.fetchValue(""))
            currentQueue.addEvent(showInteractionAdEvent)
        } else {
            showAdView(activity, posId)
        }
    }

    fun showAd(jsonObject: JSONObject, gameEventQueue: GameEventQueue? = null) {
        val posId = jsonObject.optString(StringHelper.fetchValue(""))
        scope.launch {
             if (gameEventQueue != null) showAdWithQueue(activity, posId, gameEventQueue) else  showAdView(activity, posId)
        }
    }

    @MainThread
    open fun shouldShowVipCover(): Boolean  = false

    fun releaseAdSource(posId: String) {
        adSources[posId]?.clearAd()
        adSources.remove(posId)
    }

    fun isAdReady(posId: String): Boolean {
        val adController = adSources[posId]
        val isExpired = adController?.isAdExpired ?: false
        return if (isExpired) {
            loadingFlags.containsKey(posId) && loadingFlags[posId] == true
        } else {
            loadingFlags.remove(posId)
            adSources.remove(posId)
            false
        }

    }

    fun isCallbackPending(posId: String): Boolean {
        return pendingFlags.containsKey(posId) && pendingFlags[posId] == true
    }

    /**
     * 获取广告的ECPM的提示文案
     */
    @MainThread
    abstract fun formatEcpmText(adInfo: AdInfo2): String

    /**
     * 当广告数据源绑定后（currentAd != null）触发
     */
    @MainThread
    abstract fun onAdSourceBound(adInfo: AdInfo2)

    @MainThread
    open fun onAdInfoReady(ad: AdResponse) {}

    @MainThread
    open fun onAdExposed(adInfo: AdInfo2?) {}

    /**
     * 广告关闭时返回的结果
     * 【注意：这个是广告关闭时立即触发】
     * */
    @MainThread
    open fun onAdCloseResult(
        adResponse: AdResponse?,
        rewarded: Boolean,
        price: Int,
        sourceName: String,
        sourceType: Int,
        rewardVerified: Boolean?,
    ) {
    }

    /**
     * 广告展示结果统计
     */
    @MainThread
    abstract fun onAdResult(
        adResponse: AdResponse?,
        price: Int,
        sourceName: String,
        sourceType: Int,
        rewardVerified: Boolean?
    )

    /**
     * 广告点击回调
     */
    @MainThread
    open fun onAdClick(adResponse: AdResponse?) {}
}
