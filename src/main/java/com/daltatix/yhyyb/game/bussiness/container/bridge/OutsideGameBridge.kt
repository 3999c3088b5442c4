package com.daltatix.yhyyb.game.bussiness.container.bridge

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.MainThread
import com.daltatix.yhyyb.game.bussiness.ad.OnceVideoAdSupport
import com.daltatix.yhyyb.game.bussiness.ad.feed.FeedAdDisplaySupport as BannerAdDisplaySupport
import com.daltatix.yhyyb.game.bussiness.ad.video.VideoAdSupport
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.container.props.getPropsSceneManager
import com.talratra.guang.adcore.global.AdSourceType
import com.talratra.guang.adsource.mediatomsource.AdActionRouter
import com.talratra.guang.adsource.mediatomsource.AdCacheManager2
import com.talratra.guang.adsource.mediatomsource.AdError as AdErrorInfo
import com.talratra.guang.adsource.mediatomsource.AdHelper
import com.talratra.guang.adsource.mediatomsource.AdRecordTracker
import com.talratra.guang.adsource.mediatomsource.AdInfo2 as AdRequestInfo
import com.talratra.guang.adsource.mediatomsource.AdResponse
import com.talratra.guang.adsource.mediatomsource.AdTaskConfig
import com.talratra.guang.adsource.mediatomsource.BaseBridge
import com.talratra.guang.adsource.mediatomsource.TrackerManager
import com.talratra.guang.adsource.mediatomsource.DefaultOutsideBridge
import com.talratra.guang.adsource.mediatomsource.DeviceInfo
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.daltatix.yhyyb.game.bussiness.container.bridge.IntegerCallback
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.MmkvStoreProvider
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
import com.talratra.guang.adsource.mediatomsource.SdkPreferences
import com.talratra.guang.adsource.mediatomsource.SignUtils
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.SyncCallback
import com.talratra.guang.adsource.mediatomsource.SyncResult
import com.talratra.guang.adsource.mediatomsource.SyncTaskStart
import com.talratra.guang.adsource.mediatomsource.TaskValue
import com.talratra.guang.adsource.mediatomsource.TimeStatisticianLookup
import com.talratra.guang.adsource.mediatomsource.VideoAdReward
import com.talratra.guang.adsource.mediatomsource.WeChatOutsideBridge
import com.talratra.guang.convert.Convert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.abs

/**
 * 外壳接口
 */
abstract class OutsideGameBridge(
        source: MediaAdSource,
        tag: String,
        val listener: BridgeListener
) : BaseBridge(source, tag) {

    override fun getListenerOverride(): BaseBridge.Listener {
        return listener
    }

    val logger: TrackerManager.ContainerTracker?
        get() = TrackerManager.getTracker(containerTag)

    /** 全局异步协程作用域 */
    val scope = CoroutineScope(Dispatchers.Main)
    /** 视频广告 */
    var videoAdSupport: VideoAdSupport? = null
    /** 横幅广告 */
    var bannerAdSupport: BannerAdDisplaySupport? = null

    /** 上次插屏广告展示时间 */
    private var lastRewardTime = 0L
    /** 上次活动记录 */
    var lastActiveTime = 0L

    val taskManager = AdCacheManager2()

    companion object BridgeFactory {
        private val prefKeyPrefix = StringDecoder.fetchValue("")

        fun create(source: MediaAdSource, tag: String, listener: BridgeListener): OutsideGameBridge {
            val isWXInstalled = GameBusinessSdk.getOutsideProvider()?.isWeChatInstalled() == true
            val isReady = GameBusinessSdk.getOutsideProvider()?.isReady() == true
            return when {
                isReady -> {
                    OasasOutsideBridge(source, tag, listener)
                }
                isWXInstalled -> {
                    WeChatOutsideBridge(source, tag, listener)
                }
                source.config?.isDebug == true -> {
                    SpeedPassOutsideBridge(source, tag, listener)
                }
                source.config?.isFreeAd == true -> {
                    EnhancedRedPacketOutsideBridge(source, tag, listener)
                }
                source.config?.isPreload == true -> {
                    RedPacketOutsideBridge(source, tag, listener)
                }
                else -> {
                    DefaultOutsideBridge(source, tag, listener)
                }
            }
        }
    }

    override fun onVideoAdMessage(obj: JSONObject) {
        val params = buildParams(obj)
        val eventQueue = gameEventQueue
        val videoAdSupport = videoAdSupport
        if (eventQueue != null && videoAdSupport != null) {
            videoAdSupport.showAd(params, eventQueue)
        } else {
            videoAdSupport?.showAd(params)
        }
    }

    override fun onBannerAdMessage(obj: JSONObject) {
        val params = buildParams(obj)
        bannerAdSupport?.showAd(params)
    }

    override fun buildSignedParams(key: String, obj: JSONObject): String {
        val params = UrlBuilder.buildBaseParams(GameBusinessSdk.getContext())
        params.put(StringDecoder.fetchValue(""), DeviceInfo.deviceId())
        val json = Convert.encode(params.toString())
        params.put(StringDecoder.fetchValue(""), json)
        SignUtils.sign(params.toString())
        return params.toString()
    }

    override fun handleAdAction(obj: JSONObject) {
        val action = obj.optString(StringDecoder.fetchValue(""))
        val param = obj.optJSONObject(StringDecoder.fetchValue(""))
        if (!action.isNullOrBlank() && param != null) {
            AdActionRouter.route(action, param, source.sourceKey, source.sourceType)
        }
    }

    override fun updateBannerAd(obj: JSONObject) {
        val params = buildParams(obj)
        bannerAdSupport?.hideAd(params)
    }

    override fun buildEmptyResponse(obj: JSONObject): String {
        return ""
    }

    override fun handleBackground() {

    }

    override fun handleForeground() {

    }

    override fun startSyncTask(obj: JSONObject, eventListener: EventListener) {
        EventReporter.reportEvent(StringDecoder.fetchValue(""), source.sourceKey, source.sourceType)
        if (!isTaskEnabled()) {
            val result = JSONObject()
            result.put(StringDecoder.fetchValue(""), 0)
            eventListener.callback(result)
            EventReporter.reportEvent(StringDecoder.fetchValue(""), source.sourceKey, source.sourceType)
            sendTaskResult(false, StringDecoder.fetchValue(""))
            return
        }
        GameBusinessSdk.getOutsideProvider()?.setListener(object : SyncCallback {
            override fun onSuccess(syncResult: SyncResult) {
                val json = syncResult.toJson()
                json.put(StringDecoder.fetchValue(""), 1)
                eventListener.callback(json)
                EventReporter.reportEvent(StringDecoder.fetchValue(""), source.sourceKey, source.sourceType)
                sendTaskResult(true)
            }

            override fun onFailed(message: String) {
                val result = JSONObject()
                result.put(StringDecoder.fetchValue(""), 0)
                eventListener.callback(result)
                EventReporter.reportEvent(StringDecoder.fetchValue("") + message + "）", source.sourceKey, source.sourceType)
                sendTaskResult(false, message)
            }
        })
    }

    abstract fun isFreeAdAvailable(): Boolean

    @MainThread
    open fun onFreeVideoAd(obj: JSONObject, eventListener: EventListener) {
        //do nothing
    }

    @MainThread
    open fun onFreeBannerAd(obj: JSONObject, eventListener: EventListener) {
        //do nothing
    }

    @MainThread
    open fun onFreeInsertAd(obj: JSONObject, eventListener: EventListener) {
        //do nothing
    }

    override fun canFreeBannerAd(obj: JSONObject, eventListener: EventListener) {
        super.canFreeBannerAd(obj, eventListener)
        scope.launch {
            if (isFreeAdAvailable()) {
                onFreeBannerAd(obj, eventListener)
            } else {
                callbackResult(false, eventListener)
            }
        }
    }

    override fun canFreeInsertAd(obj: JSONObject, eventListener: EventListener) {
        super.canFreeInsertAd(obj, eventListener)
        scope.launch {
            if (isFreeAdAvailable()) {
                onFreeInsertAd(obj, eventListener)
            } else {
                callbackResult(false, eventListener)
            }
        }
    }

    override fun canFreeVideoAd(obj: JSONObject, eventListener: EventListener) {
        super.canFreeVideoAd(obj, eventListener)
        scope.launch {
            if (isFreeAdAvailable()) {
                onFreeVideoAd(obj, eventListener)
            } else {
                callbackResult(false, eventListener)
            }
        }
    }

    fun callbackResult(canFree: Boolean, eventListener: EventListener) {
        val json = JSONObject()
        json.put(StringDecoder.fetchValue(""), canFree)
        eventListener.callback(json)
    }

    private fun sendTaskResult(success: Boolean, message: String = "") {
        val json = JSONObject()
        json.put(StringDecoder.fetchValue(""), if (success) StringDecoder.fetchValue("") else StringDecoder.fetchValue(""))
        if (!success) {
            json.put(StringDecoder.fetchValue(""), message)
        }
        EventReporter.send(StringDecoder.fetchValue(""), json)
    }

    open fun shouldBlockAd(): Boolean {
        return false
    }

    open fun recordAdResult(success: Boolean, ad: AdResponse) {
        AdRecordTracker.record(ad)
        AdRecordTracker.recordForSource(source.sourceKey, ad)
    }

    override fun loadVideoAd(activity: Activity, obj: JSONObject, eventListener: EventListener) {
        if (videoAdSupport == null) {
            videoAdSupport = object : VideoAdSupport(activity, taskManager) {
                override fun onAdSourceBound(adInfo: AdRequestInfo) {
                    TimeStatisticianLookup.findStatistician(this@OutsideGameBridge.containerTag)?.resume()
                    this@OutsideGameBridge.recordAdReward(adInfo)
                    if (adInfo.adSourceType == AdSourceType.REWARD_VIDEO) {
                        SdkPreferences.incrementStoredCounterB(source.sourceKey)
                    } else if (adInfo.adSourceType == AdSourceType.INTERACTION) {
                        SdkPreferences.incrementStoredCounterA(source.sourceKey)
                        lastRewardTime = System.currentTimeMillis()
                    }
                }

                override fun onAdExposed(adInfo: AdRequestInfo?) {
                    super.onAdExposed(adInfo)
                    if (adInfo == null) {
                        return
                    }
                    if (adInfo.adSourceType == AdSourceType.INTERACTION) {
                        gameEventQueue?.eventCompleted()
                    }
                }

                override fun onAdClick(ad: AdResponse?) {
                    super.onAdClick(ad)
                }

                override fun shouldShowVipCover(): Boolean {
                    return shouldBlockAd()
                }

                override fun onAdResult(ad: AdResponse?, code: Int, message: String, subCode: Int, flag: Boolean?) {
                    logger?.d(StringDecoder.fetchValue("") + (ad?.posId ?: "") + StringDecoder.fetchValue("") + ad)
                    TimeStatisticianLookup.findStatistician(this@OutsideGameBridge.containerTag)?.pause()

                }

                override fun formatEcpmText(adInfo: AdRequestInfo): String {
                    val progress = storedProgress
                    return StringDecoder.fetchValue("") + adInfo.ecpm + StringDecoder.fetchValue("") + progress
                }

                override fun onAdCloseResult(ad: AdResponse?, success: Boolean, code: Int, message: String, subCode: Int, flag: Boolean?) {
                    super.onAdCloseResult(ad, success, code, message, subCode, flag)
                    if (ad == null) {
                        return
                    }
                    if (ad.adSourceType == AdSourceType.INTERACTION) {
                        gameEventQueue?.eventCompleted()
                    } else if (ad.adSourceType == AdSourceType.REWARD_VIDEO) {
                        getPropsSceneManager(this@OutsideGameBridge.containerTag)?.finishDetect()
                    }
                    this@OutsideGameBridge.recordAdResult(success, ad)
                }
            }
        }
        val params = buildParams(obj)
        val interval = source.config?.layoutType ?: 0
        val adId = params.optString(StringDecoder.fetchValue(""), "")
        if (interval > 0 && adId == StringDecoder.fetchValue("") && abs(this.lastRewardTime - System.currentTimeMillis()) < (interval * 1000)) {
            logger?.d(StringDecoder.fetchValue("") + interval + "s")
            val originId = params.optString(StringDecoder.fetchValue(""), "")
            val json = JSONObject()
            json.put(StringDecoder.fetchValue(""), originId)
            json.put(StringDecoder.fetchValue(""), 2)
            eventListener.callback(json)
            return
        }
        videoAdSupport?.loadAd(params, source.sourceKey, source.sourceType, eventListener)
    }

    override fun displayVideoAd(activity: Activity, obj: JSONObject, eventListener: EventListener) {
        super.displayVideoAd(activity, obj, eventListener)
        scope.launch {
            if (isFreeAdAvailable()) {
                onFreeVideoAd(obj, object : EventListener {
                    override fun callback(jsonObject: JSONObject) {
                        val canFree = jsonObject.optBoolean(StringDecoder.fetchValue(""), false)
                        if (!canFree) {
                            playOnceVideoAd(activity, obj, eventListener)
                        } else {
                            val result = JSONObject()
                            result.put(StringDecoder.fetchValue(""), 100)
                            eventListener.callback(result)
                        }
                    }
                })
            } else {
                playOnceVideoAd(activity, obj, eventListener)
            }
        }
    }

    @MainThread
    private fun playOnceVideoAd(activity: Activity, obj: JSONObject, eventListener: EventListener) {
        val originId = obj.optString(StringDecoder.fetchValue(""), "")
        val realId = resolveAdId(originId)
        logger?.d(StringDecoder.fetchValue("") + originId)
        val json = JSONObject()
        json.put(StringDecoder.fetchValue(""), originId)
        val support = object : OnceVideoAdSupport(10000, shouldShowVideoTips = isOnceVideoAdEnabled()) {
            override fun shouldShowVipCover(): Boolean {
                return shouldBlockAd()
            }

            override fun onRewardGranted(ad: AdResponse?, success: Boolean) {
                super.onRewardGranted(ad, success)
                if (ad == null) {
                    logger?.d(StringDecoder.fetchValue("") + originId + StringDecoder.fetchValue(""))
                } else {
                    this@OutsideGameBridge.recordAdResult(success, ad)
                }
                val adId = ad?.posId ?: ""
                logger?.d(StringDecoder.fetchValue("") + adId + StringDecoder.fetchValue("") + ad)
            }

            override fun onPriceReported(placement: String, level: Int, price: Double) {
                super.onPriceReported(placement, level, price)
                logger?.d(StringDecoder.fetchValue("") + originId + StringDecoder.fetchValue(""))
                json.put(StringDecoder.fetchValue(""), placement)
                json.put(StringDecoder.fetchValue(""), level)
                json.put(StringDecoder.fetchValue(""), price)
                json.put(StringDecoder.fetchValue(""), 1)
                eventListener.callback(json)
                AdHelper.hideLoading()
                showAd(activity, originId)
            }

            override fun onAdShowFailed(adInfo: AdRequestInfo?, error: AdErrorInfo?) {
                super.onAdShowFailed(adInfo, error)
                logger?.d(StringDecoder.fetchValue("") + originId + StringDecoder.fetchValue("") + error?.code + " " + error?.message)
                AdHelper.hideLoading()
                SizeUtils.showToast(activity, StringDecoder.fetchValue(""))
                json.put(StringDecoder.fetchValue(""), error?.message ?: "")
                json.put(StringDecoder.fetchValue(""), 5)
                eventListener.callback(json)
            }

            override fun onAdLoadFailed(message: String?) {
                logger?.d(StringDecoder.fetchValue("") + originId + StringDecoder.fetchValue("") + (message ?: ""))
                AdHelper.hideLoading()
                SizeUtils.showToast(activity, StringDecoder.fetchValue(""))
                json.put(StringDecoder.fetchValue(""), message ?: "")
                json.put(StringDecoder.fetchValue(""), 2)
                eventListener.callback(json)
            }

            override fun onAdDisplayed(adInfo: AdRequestInfo) {
                logger?.d(StringDecoder.fetchValue("") + originId + StringDecoder.fetchValue(""))
                val isCompleted = adInfo.isRewardVerified
                if (isCompleted != null) {
                    json.put(StringDecoder.fetchValue(""), isCompleted)
                }
                json.put(StringDecoder.fetchValue(""), 4)
                eventListener.callback(json)
                this@OutsideGameBridge.recordAdReward(adInfo)
                SdkPreferences.incrementStoredCounterB(source.sourceKey)
            }

            override fun onAdReady() {

            }

            override fun onAdClosed(ad: AdResponse?, closed: Boolean) {
                if (ad != null) {
                    getPropsSceneManager(this@OutsideGameBridge.containerTag)?.finishDetect()
                    if (!closed) {
                        SizeUtils.showToast(activity, StringDecoder.fetchValue(""))
                    }
                }
                json.put(StringDecoder.fetchValue(""), closed)
                json.put(StringDecoder.fetchValue(""), 6)
                eventListener.callback(json)
            }

            override fun onTimeOut() {
                super.onTimeOut()
                logger?.d(StringDecoder.fetchValue("") + originId + StringDecoder.fetchValue(""))
                AdHelper.hideLoading()
                SizeUtils.showToast(activity, StringDecoder.fetchValue(""))
                json.put(StringDecoder.fetchValue(""), 101)
                eventListener.callback(json)
            }
        }
        AdHelper.showLoading()
        support.loadAdView(activity, realId, source.sourceKey, source.sourceType)
    }

    open fun isOnceVideoAdEnabled(): Boolean {
        return true
    }

    override fun displayBannerAd(activity: Activity, viewGroup: ViewGroup, obj: JSONObject, eventListener: EventListener) {
        if (bannerAdSupport == null) {
            bannerAdSupport = object : BannerAdDisplaySupport(activity, viewGroup) {
                override fun onAdSourceBound(adInfo: AdRequestInfo) {
                    this@OutsideGameBridge.recordAdReward(adInfo)
                }

                override fun onAdDismissed() {

                }

                override fun buildEcpmText(adInfo: AdRequestInfo): String {
                    val progress = storedProgress
                    return StringDecoder.fetchValue("") + adInfo.ecpm + StringDecoder.fetchValue("") + progress
                }
            }
        }
        val params = buildParams(obj)
        bannerAdSupport?.loadAd(params, source.sourceKey, source.sourceType, eventListener)
    }

    override fun onResumed() {
        lastActiveTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        bannerAdSupport?.destroy()
        videoAdSupport?.releaseAll()
        taskManager.releaseAll()
        scope.cancel()
    }

    fun recordAdReward(adInfo: AdRequestInfo) {
        val adKey = source.sourceKey
        if (adKey.isEmpty()) {
            return
        }
        val prefKey = prefKeyPrefix + adKey
        val preferences = MmkvStoreProvider.getStore(GameBusinessSdk.getContext(), source.sourceKey)
        val prevValue = preferences.getFloat(prefKey, 0f)
        val price = adInfo.ecpm.toFloat() / 1000
        val totalValue = prevValue + price
        Logger3.e(StringDecoder.fetchValue("") + adKey + StringDecoder.fetchValue("") + prevValue + StringDecoder.fetchValue("") + totalValue)
        MmkvStoreProvider.getStore(GameBusinessSdk.getContext(), source.sourceKey).putFloat(prefKey, totalValue)
    }

    override fun onPropsMessage(obj: JSONObject) {

    }

    override fun onRewardMessage(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onNotifyMessage(obj: JSONObject) {

    }

    override fun onTaskQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onLevelMessage(obj: JSONObject) {

    }

    override fun onEventMessage(obj: JSONObject) {

    }

    override fun onVideoQuery(obj: JSONObject, eventListener: EventListener) {
    }

    override fun onPreloadQuery(obj: JSONObject, eventListener: EventListener) {
    }

    override fun preloadAd(activity: Activity, obj: JSONObject) {
        val originId = obj.optString(StringDecoder.fetchValue(""), "")
        val realId = resolveAdId(originId)
        if (realId.isEmpty()) return
        taskManager.loadAd(realId, activity, source.sourceKey, source.sourceType)
    }

    override fun loadAd(activity: Activity, obj: JSONObject, eventListener: EventListener) {
        val originId = obj.optString(StringDecoder.fetchValue(""), "")
        val realId = resolveAdId(originId)
        if (realId.isEmpty()) return
        taskManager.loadAd(realId, activity, source.sourceKey, source.sourceType, object : IntegerCallback {
            override fun onResult(value: Int?) {
                val json = JSONObject()
                json.put(StringDecoder.fetchValue(""), value ?: -1)
                eventListener.callback(json)
            }

        })
    }

    override fun onDownloadQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onCollectQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onRecordQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onShareQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onBannerQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onInsertQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onProgressQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onCloseQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onStatusQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onAdStateQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onOpenQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onPropsQuery(obj: JSONObject, eventListener: EventListener) {

    }

    val storedProgress: Float
        get() {
            val adKey = source.sourceKey
            if (adKey.isEmpty()) {
                return 0f
            }
            val prefKey = prefKeyPrefix + adKey
            val preferences = MmkvStoreProvider.getStore(GameBusinessSdk.getContext(), source.sourceKey)
            val value = preferences.getFloat(prefKey, 0f)
            Logger3.e(StringDecoder.fetchValue("") + adKey + StringDecoder.fetchValue("") + value)
            return value
        }

    override fun onInitQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onSettingsQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onRewardQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onSceneQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onSceneQueryB(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onAdStatusQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onLoginQuery(obj: JSONObject, eventListener: EventListener) {

    }

    override fun onSyncTaskQuery(obj: JSONObject, eventListener: EventListener) {

    }

    interface BridgeListener : BaseBridge.Listener {
        /**
         * 同步任务开始完成
         */
        fun onSyncTaskBegin(task: SyncTaskStart)


        /**
         * 同步任务结束
         */
        fun onSyncTaskEnd(value: TaskValue)


        /**
         * 同步任务成功
         */
        fun onSyncTaskSuccess(config: AdTaskConfig)

        /**
         * 视频激励广告触发奖励
         */
        fun onVideoAdGetReward(reward: VideoAdReward)
    }
}
