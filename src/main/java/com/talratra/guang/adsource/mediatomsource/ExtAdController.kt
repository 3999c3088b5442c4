/*
 * Wraps one ad slot's worker behind a flat API and adds a reward-video risk gate on top of it. The
 * constructor builds the worker with an anonymous callback that logs each event and forwards it to
 * the public listener. When risk control is on, loadAd and showAd first check stored blacklist,
 * whitelist, limit and count values, and refuse reward-video slots that are over the limit. A
 * shown reward video registers the shared gyroscope monitor and bumps the stored count. onAdLoaded
 * clears a "changed" flag, onGyroscopeChanged sets it, and onAdClosed reports it. Most other
 * members delegate to the worker and return false, null or zero when there is no worker.
 */
package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.content.Context
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.global.AdSourceType
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements GyroscopeListener so that this controller can be handed to the shared monitor and
 * receive onGyroscopeChanged.
 */
class ExtAdController : GyroscopeListener {

    /**
     * Product id taken from the position key; used for the reward-video slot check, for logs and
     * for the load event name.
     */
    private val adSlotId: String
    /**
     * Nullable. loadAd and showAd do nothing without it. It must be non-null when a reward video
     * is shown under risk control and the shared monitor does not yet exist.
     */
    private val context: Context?
    private var adWorker: AdWorker? = null
    /**
     * Holds the gyroscope-changed flag. The same store name is also opened fresh in onAdShowed,
     * canShowRewardVideo and reportRiskControl, so all of them read and write one set of keys.
     */
    private val sceneStore: PreferenceStore

    /**
     * Public and mutable. The callbacks read it when an event fires, so a listener set after
     * construction still receives later events.
     */
    var listener: ExtAdListener? = null
    /**
     * Cached reference to the process-wide monitor; filled on the first qualifying onAdShowed and
     * used again in onAdClosed to unregister.
     */
    private var gyroscopeMonitor: GyroscopeMonitor? = null

    /**
     * Chains down with null load options and no listener.
     */
    constructor(context: Context?, adPositionKey: AdPositionKey) : this(context, adPositionKey, null)
    constructor(context: Context?, adPositionKey: AdPositionKey, adParams: AdLoadOptions?) : this(context, adPositionKey, adParams, null)
    /**
     * Full constructor; the other two end here, so the store, listener and worker are set up the
     * same way on every path.
     */
    constructor(context: Context?, adPositionKey: AdPositionKey, adParams: AdLoadOptions?, adListener: ExtAdListener?) {
        this.context = context
        this.adSlotId = adPositionKey.adProductId
        sceneStore = PreferenceStore(context, "SceneAdExt_SP")
        listener = adListener
        // The anonymous object extends AdWorkerListener and implements ExtAdCallback. Each
        // override logs the event name, then forwards to the listener only if one is set.
        adWorker = AdWorker(context, AdPositionParams(adPositionKey.adProductId), adParams, object : AdWorkerListener(), ExtAdCallback {
            override fun onAdClosedInfo(adInfo: AdInfo2) {
                Logger4.log("ext", "onAdClosed")
                if (listener != null) {
                    listener!!.onAdClosedInfo(adInfo)
                }
            }

            override fun onStimulateSuccess() {
                Logger4.log("ext", "onStimulateSuccess")
                if (listener != null) {
                    listener!!.onStimulateSuccess()
                }
            }

            override fun onVideoFinish() {
                Logger4.log("ext", "onVideoFinish")
                if (listener != null) {
                    listener!!.onVideoFinish()
                }
            }

            // The only callback that starts gyroscope tracking. listener.onAdShowed runs last on
            // every branch, so the listener sees the event after the count has been stored.
            override fun onAdShowed() {
                Logger4.log("ext", "onAdShowed")
                if (adWorker != null) {
                    // With risk control off, nothing is tracked or counted, and the show is only
                    // forwarded.
                    if (RiskControlUtil.isRiskEnabled()) {
                        val adInfo = AdInfo2.from(adWorker!!.succeedLoader)
                        // Only ads whose loaded source type is REWARD_VIDEO are tracked; any other
                        // type, or no loaded ad, just logs and skips.
                        if (adInfo != null && adInfo.sourceType == AdSourceType.REWARD_VIDEO) {
                            // Double-checked creation under the class lock, so concurrent first
                            // shows create at most one shared monitor.
                            if (gyroscopeMonitor == null) {
                                if (GyroscopeMonitor.getInstance() == null) {
                                    synchronized(GyroscopeMonitor::class.java) {
                                        if (GyroscopeMonitor.getInstance() == null) {
                                            // The controller passed in is whichever one first
                                            // creates the shared instance; later controllers reuse
                                            // that instance without passing themselves.
                                            GyroscopeMonitor.setInstance(GyroscopeMonitor(context!!, this@ExtAdController))
                                        }
                                    }
                                }
                                gyroscopeMonitor = GyroscopeMonitor.getInstance()
                            }
                            // Registered on every tracked show; onAdClosed undoes this through
                            // unregisterListener.
                            gyroscopeMonitor!!.registerListener()
                            // A new GyroscopeReset is disabled on each tracked show.
                            GyroscopeReset(context).setEnabled(false)
                            val preferenceStore = PreferenceStore(context, "SceneAdExt_SP")
                            // Read-then-prefix-increment, so the stored and logged values are both
                            // the new count: a stored 2 becomes 3. canShowRewardVideo compares
                            // this count against the limit.
                            var rewardVideoCount = preferenceStore.getInt(RiskControlUtil.rewardVideoCountKey())
                            preferenceStore.putInt(RiskControlUtil.rewardVideoCountKey(), ++rewardVideoCount)
                            Logger4.log("ext", "激励视频展示完毕，激励视频播放次数加一，当前激励视频次数为：$rewardVideoCount")
                        } else {
                            Logger4.log("ext", "非激励视频，不监听陀螺仪")
                        }
                    } else {
                        Logger4.log("ext", "onAdShowed risk disabled")
                    }
                } else {
                    Logger4.log("ext", "onAdShowed AdWorker is null")
                }
                if (listener != null) {
                    listener!!.onAdShowed()
                }
            }

            override fun onAdExtraReward(rewardInfo: ExtraRewardInfo) {
                Logger4.log("ext", "onAdExtraReward")
                if (listener != null) {
                    listener!!.onAdExtraReward(rewardInfo)
                }
            }

            override fun onAdShowedInfo(adInfo: AdInfo2) {
                Logger4.log("ext", "onAdShowed")
                if (listener != null) {
                    listener!!.onAdShowedInfo(adInfo)
                }
            }

            override fun onStimulateSuccessInfo(rewardInfo: ExtraRewardInfo) {
                Logger4.log("ext", "onStimulateSuccess")
                if (listener != null) {
                    listener!!.onStimulateSuccessInfo(rewardInfo)
                }
            }

            override fun onRewardFinish() {
                Logger4.log("ext", "onRewardFinish")
                if (listener != null) {
                    listener!!.onRewardFinish()
                }
            }

            override fun onAdShowFailedWithError(error: AdError?) {
                Logger4.log("ext", "onAdShowFailed msg = " + error?.message)
                if (listener != null) {
                    listener!!.onAdShowFailedWithError(error)
                }
            }

            override fun onStimulateFail(error: AdError?) {
                Logger4.log("ext", "onStimulateFail")
                if (listener != null) {
                    listener!!.onStimulateFail(error)
                }
            }

            override fun onAdShowFailed() {
                Logger4.log("ext", "onAdShowFailed")
                if (listener != null) {
                    listener!!.onAdShowFailed()
                }
            }

            override fun onAdClicked() {
                Logger4.log("ext", "onAdClicked")
                if (listener != null) {
                    listener!!.onAdClicked()
                }
            }

            // Mirrors onAdShowed under the same worker, risk and reward-video conditions; the
            // listener is notified last on every branch.
            override fun onAdClosed() {
                Logger4.log("ext", "onAdClosed")
                if (adWorker != null) {
                    if (RiskControlUtil.isRiskEnabled()) {
                        val adInfo = AdInfo2.from(adWorker!!.succeedLoader)
                        if (adInfo != null && adInfo.sourceType == AdSourceType.REWARD_VIDEO) {
                            // The monitor is null if this controller never tracked a show, so the
                            // check skips unregistering in that case.
                            if (gyroscopeMonitor != null && gyroscopeMonitor!!.sensorManager != null) {
                                gyroscopeMonitor!!.unregisterListener()
                            }
                            // Cleared in onAdLoaded and set in onGyroscopeChanged, so this is true
                            // only if a change was recorded since the last clear in this shared
                            // store.
                            val isGyroscopeAngleXChanged = sceneStore.getBoolean("ext_gyroscope_changed", false)
                            Logger4.log("ext", "上报当前陀螺仪是否变化到服务器 isGyroscopeAngleXChanged = $isGyroscopeAngleXChanged")
                            // Sends the flag as the fourth argument; every other argument is a
                            // fixed literal here.
                            GyroscopeReporter(context).report(false, null, false, isGyroscopeAngleXChanged, false, true, null, null)
                        }
                    } else {
                        Logger4.log("ext", "onAdClosed risk disabled")
                    }
                } else {
                    Logger4.log("ext", "onAdClosed AdWorker is null")
                }
                if (listener != null) {
                    listener!!.onAdClosed()
                }
            }

            override fun onAdFailed(msg: String?) {
                Logger4.log("ext", "onAdFailed msg = $msg")
                if (listener != null) {
                    listener!!.onAdFailed(msg)
                }
            }

            override fun onAdLoaded() {
                Logger4.log("ext", "onAdLoaded")
                // Resets the flag on every load, so the value reported on close covers only the
                // time after this load.
                sceneStore.putBoolean("ext_gyroscope_changed", false)
                if (listener != null) {
                    listener!!.onAdLoaded()
                }
            }

            override fun onSkippedVideo() {
                Logger4.log("ext", "onSkippedVideo")
                if (listener != null) {
                    listener!!.onSkippedVideo()
                }
            }
        })
    }

    /**
     * Each is* property below returns the worker field it reads unchanged, or false without a
     * worker; go by the field being read rather than by the property name.
     */
    val isAdAvailable: Boolean
        get() = if (adWorker != null) {
            adWorker!!.isLoadedFromCache
        } else false

    val isAdShown: Boolean
        get() = if (adWorker != null) {
            adWorker!!.isDestroyed
        } else false

    val isAdCached: Boolean
        get() = if (adWorker != null) {
            adWorker!!.isBiddingMode
        } else false

    val isAdPlaying: Boolean
        get() = if (adWorker != null) {
            adWorker!!.isHighEcpmMode
        } else false

    val isAdRewarded: Boolean
        get() = if (adWorker != null) {
            adWorker!!.isSyncMode
        } else false

    val isAdDisabled: Boolean
        get() = if (adWorker != null) {
            adWorker!!.isFlag16
        } else false

    val isAdLocked: Boolean
        get() = if (adWorker != null) {
            adWorker!!.isLoadMode
        } else false

    val isAdBidding: Boolean
        get() = if (adWorker != null) {
            adWorker!!.isFlag2
        } else false

    val isAdExpired: Boolean
        get() = if (adWorker != null) {
            adWorker!!.isWaitingFill
        } else false

    val isAdStimulating: Boolean
        get() = if (adWorker != null) {
            adWorker!!.hasCurrentLoader()
        } else false

    val isVideoReady: Boolean
        get() = if (adWorker != null) {
            adWorker!!.isSharedLoaderMode
        } else false

    /**
     * Without context or worker this is a no-op: no load and no callback.
     */
    fun loadAd() {
        if (context != null && adWorker != null) {
            // With risk control off, the slot loads without any limit check.
            if (!RiskControlUtil.isRiskEnabled()) {
                adWorker!!.load()
                return
            }
            // Computed before the slot check and logged even for slots that are not reward-video
            // positions.
            val canShowRewardVideo = canShowRewardVideo()
            Logger4.log("ext", "是否激励视频广告位ID = " + RiskControlUtil.isRewardVideoPosition(adSlotId))
            Logger4.log("ext", "是否可以展示激励视频广告 = $canShowRewardVideo")
            Logger4.log("ext", "当前请求广告位ID = $adSlotId")
            // Only reward-video slots are gated. On refusal nothing loads; onAdFailed is sent and
            // the risk report runs only when a listener is set.
            if (RiskControlUtil.isRewardVideoPosition(adSlotId) && !canShowRewardVideo) {
                if (listener != null) {
                    listener!!.onAdFailed("因风控等级限制，今日激励视频请求超过限制次数，无法加载")
                    reportRiskControl()
                }
            } else {
                adWorker!!.load()
            }
        }
    }

    /**
     * Passes the config and both times through unchanged; nothing happens without a worker.
     */
    fun updateHighEcpm(config: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem?, expireTime: Long, requestTime: Long) {
        if (adWorker != null) {
            adWorker!!.fillHighEcpmPool(config, expireTime, requestTime)
        }
    }

    fun resetAd() {
        if (adWorker != null) {
            adWorker!!.loadSync()
        }
    }

    fun destroyAd() {
        if (adWorker != null) {
            adWorker!!.loadFlag2()
        }
    }

    /**
     * Same context check, risk gate and refusal path as loadAd, but the allowed path calls
     * loadFlag2With128 instead of load.
     */
    fun showAd() {
        if (context != null && adWorker != null) {
            if (!RiskControlUtil.isRiskEnabled()) {
                adWorker!!.loadFlag2With128()
                return
            }
            val canShowRewardVideo = canShowRewardVideo()
            val isRewardVideoAdSlot = RiskControlUtil.isRewardVideoPosition(adSlotId)
            Logger4.log("ext", "是否激励视频广告位ID = $isRewardVideoAdSlot")
            Logger4.log("ext", "是否可以展示激励视频广告 = $canShowRewardVideo")
            Logger4.log("ext", "当前请求广告位ID = $adSlotId")
            if (isRewardVideoAdSlot && !canShowRewardVideo) {
                if (listener != null) {
                    listener!!.onAdFailed("因风控等级限制，今日激励视频请求超过限制次数，无法加载")
                    reportRiskControl()
                }
            } else {
                adWorker!!.loadFlag2With128()
            }
        }
    }

    /**
     * Passes the given loader, which may be null, to the worker's loadWithSharedLoader.
     */
    fun setAdLoader(adLoader: AdLoader?) {
        if (adWorker != null) {
            adWorker!!.loadWithSharedLoader(adLoader)
        }
    }

    fun onResume() {
        if (adWorker != null) {
            adWorker!!.addFlag16()
        }
    }

    @JvmOverloads
    fun showInActivity(activity: Activity?, index: Int = -1) {
        if (adWorker != null) {
            adWorker!!.showWithParam(activity, index)
        }
    }

    /** 记录一次广告请求 */
    fun trackLoad() {
        // The event name is the slot id appended to a fixed prefix, e.g. slot "123" gives
        // "ext_ad_load_123"; no worker is needed.
        EventTracker.track("ext_ad_load_$adSlotId")
    }

    fun release() {
        if (adWorker != null) {
            adWorker!!.checkLoadTimeout()
        }
    }

    fun pauseAd() {
        if (adWorker != null) {
            adWorker!!.enableMTrack()
        }
    }

    fun setExtra(extra: String?) {
        if (adWorker != null) {
            adWorker!!.reportUnit(extra)
        }
    }

    /**
     * 监听陀螺仪变化
     */
    override fun onGyroscopeChanged(angleXOffset: Int, angleYOffset: Int, angleZOffset: Int) {
        // The three offsets are only logged. Any call sets the shared flag to true, and onAdClosed
        // later reports it.
        Logger4.log("ext", String.format("陀螺仪发生变化 angleXOffset：%d, angleYOffset:%d, angleZOffset:%d", angleXOffset, angleYOffset, angleZOffset))
        sceneStore.putBoolean("ext_gyroscope_changed", true)
    }

    fun setPayload(basePrice: String?) {
        if (adWorker != null) {
            adWorker!!.increaseBidCount(basePrice)
        }
    }

    fun setScene(gatherScreen: String?) {
        if (adWorker != null) {
            adWorker!!.increaseGroupLength(gatherScreen)
        }
    }

    /**
     * Without a worker this returns true, unlike the is* properties, which fall back to false.
     */
    fun isAdAllowed(): Boolean {
        return if (adWorker != null) {
            adWorker!!.isAllGroupsFinished
        } else true
    }

    fun getExtraInfo(key: String?): String? {
        return if (adWorker != null) {
            adWorker!!.appendLog(key)
        } else null
    }

    fun stopAd() {
        if (adWorker != null) {
            adWorker!!.close()
        }
    }

    fun clearAd() {
        if (adWorker != null) {
            adWorker!!.destroy()
        }
    }

    /**
     * 是否可以展示激励视频广告
     */
    private fun canShowRewardVideo(): Boolean {
        val sceneAdStore = PreferenceStore(context, "SceneAdExt_SP")
        // Both numbers come from the shared store; a key that was never written is read through
        // getInt with no explicit default.
        val rewardVideoLimitCount = sceneAdStore.getInt("ext_reward_video_limit_count")
        val rewardVideoCount = sceneAdStore.getInt(RiskControlUtil.rewardVideoCountKey())
        val black = sceneAdStore.getBoolean("ext_black")
        val white = sceneAdStore.getBoolean("ext_white")
        val message: String
        if (!black) {
            if (white) {
                message = "白名单"
                Logger4.log("ext", message)
                return true
            }
            // A limit of zero or less counts as no cap: limit 0 with count 50 still returns true.
            if (rewardVideoLimitCount <= 0) {
                message = "服务器返回激励视频限制次数<=0"
                Logger4.log("ext", message)
                return true
            }
            // With limit 5, count 4 passes; after the fifth tracked show stores 5, the next check
            // fails.
            if (rewardVideoCount < rewardVideoLimitCount) {
                message = "当前激励视频次数小于限制次数"
                Logger4.log("ext", message)
                return true
            }
            message = "当前激励视频次数大于限制次数"
        } else {
            message = "黑名单"
        }
        Logger4.log("ext", message)
        return false
    }

    /**
     * Rebuilt from the worker's succeeded loader on each read, so it follows whichever loader the
     * worker currently holds.
     */
    val currentAd: AdInfo2?
        get() {
            if (adWorker != null) {
                return AdInfo2.from(adWorker!!.succeedLoader)
            }
            return null
        }

    val priority: Int
        get() {
            if (adWorker != null) {
                return adWorker!!.groupCount
            }
            return 0
        }

    val position: Int
        get() {
            if (adWorker != null) {
                return adWorker!!.adPositionType
            }
            return 0
        }

    /**
     * Safe cast: returns null if the worker's adSource is not an AdConfig.
     */
    val adConfig: AdConfig?
        get() {
            if (adWorker != null) {
                return adWorker!!.adSource as? AdConfig
            }
            return null
        }

    val requestId: String?
        get() {
            if (adWorker != null) {
                return adWorker!!.cacheKey
            }
            return null
        }

    val sourceName: String?
        get() {
            if (adWorker != null) {
                return adWorker!!.debugLog
            }
            return null
        }

    val adSource: String?
        get() {
            if (adWorker != null) {
                return adWorker!!.sharedPoolKey
            }
            return null
        }

    val adType: String?
        get() {
            if (adWorker != null) {
                return adWorker!!.flagsString
            }
            return null
        }

    /**
     * Falls back to 0.0, not null, when there is no worker.
     */
    val price: Double?
        get() {
            if (adWorker != null) {
                return adWorker!!.bidLimitEcpm
            }
            return 0.0
        }

    val title: String?
        get() {
            if (adWorker != null) {
                return adWorker!!.normalPoolKey
            }
            return null
        }

    /**
     * Safe cast of the worker's params; returns null when they are not AdLoadOptions.
     */
    val adParams: AdLoadOptions?
        get() {
            if (adWorker != null) {
                return adWorker!!.params as? AdLoadOptions
            }
            return null
        }

    val creativeId: String?
        get() {
            if (adWorker != null) {
                return adWorker!!.physicalPosId
            }
            return null
        }

    val adLoader: AdLoader?
        get() {
            if (adWorker != null) {
                return adWorker!!.succeedLoader
            }
            return null
        }

    /**
     * Falls back to 0 without a worker; the key is passed to getGroupLength as is.
     */
    fun getIntValue(key: String?): Int {
        if (adWorker != null) {
            return adWorker!!.getGroupLength(key)
        }
        return 0
    }

    fun getStringValue(key: String?): String? {
        if (adWorker != null) {
            return adWorker!!.getGroupId(key)
        }
        return null
    }

    val sessionId: String?
        get() {
            if (adWorker != null) {
                return adWorker!!.vAdPosId
            }
            return null
        }

    /**
     * 上报风控
     */
    private fun reportRiskControl() {
        try {
            val sceneAdStore = PreferenceStore(context, "SceneAdExt_SP")
            val strategy = RiskControlUtil.getUserRiskInfo(context)
            // The user risk info is parsed as a JSON object. If that fails, the JSONException is
            // caught and printed, and nothing is tracked.
            val riskObj = JSONObject(strategy)
            // Missing fields fall back to empty strings, 0 or false, so a partial object still
            // produces a full event.
            val strategyId = riskObj.optString("strategyId", "")
            val riskLevel = riskObj.optString("riskLevel", "")
            val totalScore = riskObj.optInt("totalScore", 0)
            val isBlack = riskObj.optBoolean("isBlack", false)
            val isWhite = riskObj.optBoolean("isWhite", false)
            // The limit reported here comes from the risk info JSON, while canShowRewardVideo
            // reads a stored limit key, so the two values can differ.
            val rewardVideoLimitCount = riskObj.optInt("rewardVideoLimitCount", 0)
            // Read from the same store key that onAdShowed increments, so it matches the count
            // that caused the refusal.
            val rewardVideoCount = sceneAdStore.getInt(RiskControlUtil.rewardVideoCountKey())
            val trackData = JSONObject()
            trackData.put("control_tactics_id", strategyId)
            trackData.put("control_level", riskLevel)
            trackData.put("control_score", totalScore)
            trackData.put("blacklist", isBlack)
            trackData.put("whitelist", isWhite)
            trackData.put("reward_video_limit_count", rewardVideoLimitCount)
            trackData.put("current_reward_video_count", rewardVideoCount)
            AdSdk.track("risk_control_ad", trackData)
            Logger4.log("ext", "风控等级限制无法展示广告，上报埋点：$trackData")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
