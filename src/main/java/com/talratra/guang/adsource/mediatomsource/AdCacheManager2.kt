package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import com.daltatix.yhyyb.game.bussiness.container.bridge.IntegerCallback
import org.json.JSONObject

class AdCacheManager2 {
    private val logTag = AdCacheManager2::class.java.simpleName

    // 广告实例缓存：Key=positionId（广告位ID），Value=广告控制器
    private val ads = mutableMapOf<String, ExtAdController>()
    // 加载状态缓存：Key=positionId，Value=是否正在加载中
    private val loadedFlags = mutableMapOf<String, Boolean>()
    // 缓存状态缓存：Key=positionId，Value=广告是否可用（已加载且未过期）
    private val pendingFlags = mutableMapOf<String, Boolean>()
    // 广告价格缓存：Key=positionId，Value=广告价格
    private val prices = mutableMapOf<String, Int>()
    // 广告事件监听器映射表：Key=positionId，Value=对应广告位的监听器
    private val listeners = mutableMapOf<String, ExtAdListener>()
    // 加载回调映射表：Key=positionId，Value=加载完成回调
    private val loadCallbacks = mutableMapOf<String, IntegerCallback>()

    /**
     * 为指定广告位注册广告事件监听器，将外部监听器与广告位ID绑定存储到listeners映射表中，
     * 确保广告事件回调时能通过positionId找到对应的监听器并触发回调。
     *
     * @param positionId 目标广告位的唯一标识ID，用于关联监听器与特定广告位
     * @param listener 自定义的广告事件监听器，用于接收该广告位的各种事件回调（如加载成功、失败、展示、点击等）
     */
    fun addListener(positionId: String, listener: ExtAdListener) {
        listeners[positionId] = listener
    }

    /**
     * 移除指定广告位的广告事件监听器，通过positionId（广告位ID）从listeners映射表中删除对应的监听器实例，
     * 该广告位在后续广告事件发生时不再触发回调通知。
     *
     * @param positionId 目标广告位的唯一标识ID，用于定位需要移除监听器的具体广告位
     */
    fun removeListener(positionId: String) {
        listeners.remove(positionId)
    }

    /**
     * 释放所有广告资源，调用每个广告控制器实例的clearAd方法，
     * 并清空ads（广告实例）、pendingFlags（缓存状态）、listeners（监听器）映射表。
     */
    fun releaseAll() {
        ads.keys.forEach { positionId ->
            val adController = ads[positionId]
            adController?.clearAd()
        }
        ads.clear()
        pendingFlags.clear()
        loadedFlags.clear()
        listeners.clear()
    }

    /**
     * 通过广告位ID（positionId）从ads映射表中获取对应的广告控制器实例，
     * 用于后续对广告的加载、展示等操作，存在则返回ExtAdController。
     *
     * @param positionId 目标广告位的唯一标识ID，用于从ads映射表中定位对应的广告控制器
     */
    fun getAd(positionId: String): ExtAdController? {
        return ads[positionId]
    }

    /**
     * 检查指定广告位的广告是否准备（已加载完成且未过期）
     *
     * @param positionId 广告位ID
     * @return 是否已加载且未过期
     */
    fun isReady(positionId: String): Boolean {
        // 当广告实例存在且未过期时
        return if (ads[positionId]?.isAdExpired == true) {
            // 当缓存标志中存在广告位ID且标志为true时返回true，否则false
            pendingFlags.containsKey(positionId) && pendingFlags[positionId] == true
        } else {
            pendingFlags.remove(positionId) // 清理无效缓存标志
            ads.remove(positionId) // 移除过期或不存在的广告实例
            false
        }
    }

    // 指定广告位是否正在加载中
    fun isLoaded(positionId: String): Boolean {
        return loadedFlags.containsKey(positionId) && loadedFlags[positionId] == true
    }

    /**
     * 在指定Activity中加载指定广告位ID的广告，
     * 正在加载时直接返回；若广告已可用则直接回调缓存价格，否则创建新广告并注册监听器处理各类广告事件。
     *
     * @param positionId 目标广告位的唯一标识ID，用于定位需要加载广告的具体广告位
     * @param activity 当前上下文Activity，作为广告加载和展示的载体，用于传递给广告控制器
     * @param requestId 写入加载配置extras的请求ID
     * @param mediationScene 写入加载配置extras的场景标识
     * @param callback 广告加载结果回调，加载成功时回调价格，失败时回调null
     */
    fun loadAd(
        positionId: String,
        activity: Activity,
        requestId: String,
        mediationScene: String,
        callback: IntegerCallback? = null
    ) {
        if (isLoaded(positionId)) {
            return
        }

        if (isReady(positionId)) {
            listeners[positionId]?.onAdLoaded()
            val cachedPrice = prices[positionId]
            callback?.onResult(cachedPrice)
            return
        }

        pendingFlags.remove(positionId)
        prices.remove(positionId)
        // 添加加载回调
        callback?.let { loadCallbacks[positionId] = it }

        val config = AdLoaderConfig().apply {
            setCustomParams(JSONObject().apply {
                put(StringHelper.fetchValue(""), requestId)
                put(StringHelper.fetchValue(""), mediationScene)
            })
            setUseCustomParams(true)
            setCacheEnabled(true)
        }
        val adController = ExtAdController(
            activity,
            AdPositionKey(positionId),
            config,
            object : ExtAdListener {
                override fun onAdLoaded() {
                    Logger3.log(logTag, positionId + StringHelper.fetchValue(""))
                    loadedFlags[positionId] = false
                    pendingFlags[positionId] = true
                    listeners[positionId]?.onAdLoaded()
                    val price = getAd(positionId)?.currentAd?.ecpm?.toInt() ?: 0
                    prices[positionId] = price
                    loadCallbacks[positionId]?.onResult(price)
                    loadCallbacks.remove(positionId)
                }

                override fun onAdShowed() {
                    Logger3.log(logTag, positionId + StringHelper.fetchValue(""))
                    listeners[positionId]?.onAdShowed()
                }

                override fun onAdFailed(msg: String?) {
                    Logger3.log(logTag, positionId + StringHelper.fetchValue(""))
                    loadedFlags[positionId] = false
                    pendingFlags[positionId] = false
                    listeners[positionId]?.onAdFailed(msg)
                    loadCallbacks[positionId]?.onResult(null)
                    loadCallbacks.remove(positionId)
                }

                override fun onAdClicked() {
                    Logger3.log(logTag, positionId + StringHelper.fetchValue(""))
                    listeners[positionId]?.onAdClicked()
                }

                override fun onAdClosed() {
                    Logger3.log(logTag, positionId + StringHelper.fetchValue(""))
                    listeners[positionId]?.onAdClosed()
                }

                override fun onAdShowFailed() {
                    Logger3.log(logTag, positionId + StringHelper.fetchValue(""))
                    loadedFlags[positionId] = false
                    pendingFlags[positionId] = false
                    listeners[positionId]?.onAdShowFailed()
                }

                override fun onVideoFinish() {
                    Logger3.log(logTag, positionId + StringHelper.fetchValue(""))
                    pendingFlags[positionId] = false
                    listeners[positionId]?.onVideoFinish()
                }

                override fun onAdShowedInfo(adInfo: AdInfo2) {
                    Logger3.log(logTag, positionId + StringHelper.fetchValue(""))
                    listeners[positionId]?.onAdShowedInfo(adInfo)
                }

                override fun onStimulateSuccess() {
                    Logger3.log(logTag, positionId + StringHelper.fetchValue(""))
                    listeners[positionId]?.onStimulateSuccess()
                }

                override fun onAdExtraReward(rewardInfo: ExtraRewardInfo?) {}

                override fun onSkippedVideo() {
                    Logger3.log(logTag, positionId + StringHelper.fetchValue(""))
                    listeners[positionId]?.onSkippedVideo()
                }

                override fun onStimulateFail(error: AdError?) {}

                override fun onAdShowFailed(error: AdError?) {}
            })

        ads[positionId] = adController
        loadedFlags[positionId] = true
        adController.loadAd()
        // 请求发起
        Logger3.log(logTag, StringHelper.fetchValue("") + positionId)
    }
}
