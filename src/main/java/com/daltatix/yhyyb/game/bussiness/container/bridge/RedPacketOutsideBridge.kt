package com.daltatix.yhyyb.game.bussiness.container.bridge

import android.app.Activity
import androidx.annotation.MainThread
import com.blankj.utilcode.util.ActivityUtils
import com.daltatix.yhyyb.game.bussiness.GameContainerController
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.container.props.getPropsSceneManager
import com.talratra.guang.adcore.global.AdSourceType
import com.talratra.guang.adsource.mediatomsource.AdHintShower
import com.talratra.guang.adsource.mediatomsource.AdTaskConfig
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.RewardCalculator
import com.talratra.guang.adsource.mediatomsource.SdkPreferences
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.SyncStartEvent
import com.talratra.guang.adsource.mediatomsource.SyncTaskEvent
import com.talratra.guang.adsource.mediatomsource.SyncTaskStart
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class RedPacketOutsideBridge(
    source: MediaAdSource,
    key: String,
    listener: OutsideGameBridge.BridgeListener
) : OutsideGameBridge(source, key, listener) {

    private var interactionDone = false
    private var rewardDone = false

    private fun tryCompleteAdFlow() {
        if (rewardDone && interactionDone) {
            GameBusinessSdk.onAdsLoaded(source.config?.isShowAd?:false)
        }
    }

    /**
     * 加载所有广告
     */
    private fun loadAds() {
        val activity = ActivityUtils.getTopActivity()
        if (activity == null) {
            rewardDone = true
            interactionDone = true
            tryCompleteAdFlow()
            return
        }

        loadRewardVideoAd(activity)
        loadInteractionAd(activity)

    }

    /**
     * 加载一个互动广告
     * @param activity
     */
    private fun loadInteractionAd(activity: Activity) {
        val shouldLaunch = SdkPreferences.defaultBooleanTrue2
        if (!shouldLaunch) {
            interactionDone = true
            tryCompleteAdFlow()
            return
        }

        taskManager.loadAd(
            StringDecoder.fetchValue(""),
            activity,
            source.sourceKey,
            source.sourceType,
            object : IntegerCallback {
                override fun onResult(integer: Int?) {
                    Logger3.info(StringDecoder.fetchValue("") + integer)

                    if (integer != null) {
                        MediaSourceApi.submitTwoInts(
                            integerFirstValue = integer,
                            integerSecondValue = AdSourceType.INTERACTION.ordinal,
                            callback = object : MediaSourceApi.ResultCallback<Boolean> {
                                override fun onResult(
                                    success: Boolean,
                                    result: Boolean?,
                                    code: String?,
                                    msg: String?
                                ) {
                                    if (success) {
                                        Logger3.info(StringDecoder.fetchValue(""))
                                        SdkPreferences.putDefaultBooleanAlt(false)
                                        interactionDone = true
                                        tryCompleteAdFlow()
                                    } else {
                                        Logger3.info(StringDecoder.fetchValue("") + msg)
                                        interactionDone = true
                                        tryCompleteAdFlow()
                                    }
                                }
                            }
                        )
                    } else {
                        interactionDone = true
                        tryCompleteAdFlow()
                    }
                }
            },
        )

    }

    /**
     * 加载一个激励视频广告
     * @param activity
     */
    private fun loadRewardVideoAd(activity: Activity) {
        val shouldLaunch = SdkPreferences.defaultBooleanTrue3
        if (!shouldLaunch) {
            rewardDone = true
            tryCompleteAdFlow()
            return
        }

        taskManager.loadAd(
            StringDecoder.fetchValue(""),
            activity,
            source.sourceKey,
            source.sourceType,
            object : IntegerCallback {
                override fun onResult(integer: Int?) {
                    Logger3.info(StringDecoder.fetchValue("") + integer)

                    if (integer != null) {
                        MediaSourceApi.submitTwoInts(
                            integerFirstValue = integer,
                            integerSecondValue = AdSourceType.REWARD_VIDEO.ordinal,
                            callback = object : MediaSourceApi.ResultCallback<Boolean> {
                                override fun onResult(
                                    success: Boolean,
                                    result: Boolean?,
                                    code: String?,
                                    msg: String?
                                ) {
                                    if (success) {
                                        Logger3.info(StringDecoder.fetchValue(""))
                                        SdkPreferences.putDefaultBooleanThird(false)
                                        rewardDone = true
                                        tryCompleteAdFlow()
                                    } else {
                                        Logger3.info(StringDecoder.fetchValue("") + msg)
                                        rewardDone = true
                                        tryCompleteAdFlow()
                                    }
                                }
                            }
                        )
                    } else {
                        rewardDone = true
                        tryCompleteAdFlow()
                    }
                }
            },
        )
    }



    /**
     * 收到进入关卡的事件
     *
     * @param json          收到的原始数据
     */
    override fun onStageEnter(json: JSONObject, eventListener: EventListener) {
        val rule = source.config?.playerConfig?:return
        if (rule.type != 1) {
            return
        }
        val stageLevel =
            json.optInt(StringDecoder.fetchValue(""), -1)
        if (stageLevel < 0) {
            return
        }
        val status =
            json.optString(StringDecoder.fetchValue(""), "")

        if (StringDecoder.fetchValue("") == status) {
            scope.launch {

                val stageRawData = stageLevel.toString()
                val taskStart =
                    SyncTaskStart(stageRawData)
                val asyncEvent =
                    SyncStartEvent(taskStart) { event ->
                    listener.onSyncTaskBegin(event)
                }
                logger?.track(StringDecoder.fetchValue(""))
                gameEventQueue?.addEvent(asyncEvent)
                getPropsSceneManager(containerTag)
                    ?.onStageTick(stageLevel)
            }
            val config = source.config
            if (config?.isShowAd == true){
                if (stageLevel >= 2){
                    val redPckPrice = RewardCalculator.rewardPrice()
                    if (SdkPreferences.defaultBooleanTrue2) {
                        val interactionPrice = RewardCalculator.interactionPrice()
                        Logger3.info(
                            StringDecoder.fetchValue("") + interactionPrice
                        )
                        MediaSourceApi.submitTwoInts(
                            integerFirstValue = interactionPrice.toInt(),
                            integerSecondValue = AdSourceType.INTERACTION.ordinal,
                            callback = object : MediaSourceApi.ResultCallback<Boolean> {
                                override fun onResult(
                                    success: Boolean,
                                    result: Boolean?,
                                    code: String?,
                                    msg: String?
                                ) {
                                    if (success) {
                                        Logger3.info(StringDecoder.fetchValue(""))
                                        SdkPreferences.putDefaultBooleanAlt(false)
                                    } else {
                                        Logger3.info(StringDecoder.fetchValue("") + msg)
                                    }
                                }
                            }
                        )
                    }
                    if (SdkPreferences.defaultBooleanTrue3) {
                        Logger3.info(StringDecoder.fetchValue("") + redPckPrice)
                        MediaSourceApi.submitTwoInts(
                            integerFirstValue = redPckPrice.toInt(),
                            integerSecondValue = AdSourceType.REWARD_VIDEO.ordinal,
                            callback = object : MediaSourceApi.ResultCallback<Boolean> {
                                override fun onResult(
                                    success: Boolean,
                                    result: Boolean?,
                                    code: String?,
                                    msg: String?
                                ) {
                                    if (success) {
                                        Logger3.info(StringDecoder.fetchValue(""))
                                        SdkPreferences.putDefaultBooleanThird(false)
                                    } else {
                                        Logger3.info(StringDecoder.fetchValue("") + msg)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        } else if (StringDecoder.fetchValue("") == status) {
            val result = json.optBoolean(StringDecoder.fetchValue(""), false)
            scope.launch {
                getPropsSceneManager(containerTag)
                    ?.onStageResult(stageLevel, result)
            }
        }
    }

    /**
     * 收到走出关卡的事件
     *
     * @param json          收到的原始数据
     */
    override fun onStageLeave(json: JSONObject, eventListener: EventListener) {
        val rule = source.config?.playerConfig?:return
        if (rule.type != 1) {
            return
        }
        val stageLevel =
            json.optInt(StringDecoder.fetchValue(""), -1)
        if (stageLevel < 0) {
            return
        }
        val status =
            json.optString(StringDecoder.fetchValue(""), "")

        if (StringDecoder.fetchValue("") == status) {
            scope.launch {
                getPropsSceneManager(containerTag)?.onAbort(stageLevel)
            }
        } else if (StringDecoder.fetchValue("") == status) {
            val result =
                json.optBoolean(StringDecoder.fetchValue(""), false)
            scope.launch {
                getPropsSceneManager(containerTag)
                    ?.onStageFinished(stageLevel, result)
            }
        }
    }

    /**
     * 同步任务
     *
     * @param json          收到的原始数据
     * @param eventListener 用来回调数据
     */
    @Throws(JSONException::class)
    override fun onSyncTask(json: JSONObject, eventListener: EventListener) {
        val scene = storedProgress
        val sceneLevel =
            json.optString(StringDecoder.fetchValue(""), "")

        val adPlacementId = source.sourceKey

        val interactionId = SdkPreferences.getPrimaryCount(adPlacementId)
        // 与上次记录的值做差，得到本次增量
        val interactionCount = if (interactionId == 0) {
            0
        } else {
            interactionId - SdkPreferences.getReportedPrimaryCount(adPlacementId)
        }

        val rewardId = SdkPreferences.getSecondaryCount(adPlacementId)
        val rewardVideoCount = if (rewardId == 0) {
            0

        } else {
            rewardId - SdkPreferences.getReportedSecondaryCount(adPlacementId)
        }

        val interactionAdPrice = RewardCalculator.interactionPrice().toDouble()
        val rewardVideoPrice = RewardCalculator.rewardPrice().toDouble()

        //更新记录
        val now = System.currentTimeMillis()
        SdkPreferences.putStoredLong(now, adPlacementId)

        MediaSourceApi.requestFmWithRatio(
            adPlacementId,
            sceneLevel,
            scene,
            interactionCount,
            rewardVideoCount,
            interactionAdPrice,
            rewardVideoPrice,
            object : MediaSourceApi.ResultCallback<AdTaskConfig?> {
                override fun onResult(success: Boolean, t: AdTaskConfig?, code: String?, msg: String?) {
                    //回调同步结果
                    val result = JSONObject()
                    result.put(StringDecoder.fetchValue(""), if (success) 1 else 0)
                    eventListener.callback(result)
                    if (success) {
                        SdkPreferences.saveReportedPrimaryCount(interactionId, adPlacementId)
                        SdkPreferences.saveReportedSecondaryCount(rewardId, adPlacementId)
                    }

                    if (success && t != null) {
                        val syncTaskEvent = SyncTaskEvent(t) { event ->
                            listener.onSyncTaskSuccess(event)
                        }
                        Logger3.debug(StringDecoder.fetchValue(""))
                        gameEventQueue?.addEvent(syncTaskEvent)

                        if (t.rewardRule.isRewardEnabled()){
                            GameContainerController.getInstance().sendMessage(
                                source.sourceKey,
                                if (t.rewardRule.isNameHidden()) "" else t.rewardRule.nameValue
                            )
                        }
                    } else {
                        Logger3.info(StringDecoder.fetchValue("")+ code + StringDecoder.fetchValue("")+ msg)
                    }
                }
            })
    }

    override fun onEventIgnored(json: JSONObject, eventListener: EventListener) {
    }

    override fun isFreeAdAvailable(): Boolean
        = true

    override fun onFreeBannerAd(json: JSONObject, eventListener: EventListener) {
        super.onFreeBannerAd(json, eventListener)
        callbackResult(false, eventListener)
    }

    @MainThread
    override fun onFreeInsertAd(json: JSONObject, eventListener: EventListener) {
        super.onFreeInsertAd(json, eventListener)
        callbackResult(false, eventListener)
    }

    @MainThread
    override fun onFreeVideoAd(json: JSONObject, eventListener: EventListener) {
        super.onFreeVideoAd(json, eventListener)
        val now = System.currentTimeMillis()
        var lastAdTime = source.config?.lastAdTime ?: 0L
        if (now - this.lastActiveTime <= lastAdTime) {
            // 距上次激活的间隔未超过配置时长
            callbackResult(true, eventListener)
            Logger3.info(StringDecoder.fetchValue(""))
            val adHintShower =
                AdHintShower(GameBusinessSdk.getContext())
            adHintShower.show()
            return
        }

        val propsSceneManager =
            getPropsSceneManager(containerTag)

        if (propsSceneManager == null) {
            callbackResult(false, eventListener)
            return
        }

        propsSceneManager.claimProps(eventListener)
    }

    override fun onResumed() {
        super.onResumed()
        //恢复焦点后重新加载广告
        if (source.config == null || !source.config!!.isShowAd){
            loadAds()
        }
    }
}
