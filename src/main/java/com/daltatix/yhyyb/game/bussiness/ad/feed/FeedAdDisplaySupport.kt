package com.daltatix.yhyyb.game.bussiness.ad.feed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.MainThread
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.widget.EcpmTipsView
import com.talratra.guang.adcore.global.AdSourceType
import com.talratra.guang.adsource.mediatomsource.AdError
import com.talratra.guang.adsource.mediatomsource.AdInfo2
import com.talratra.guang.adsource.mediatomsource.AdWorkerListener
import com.talratra.guang.adsource.mediatomsource.AdLoaderConfig
import com.talratra.guang.adsource.mediatomsource.AdPositionParams
import com.talratra.guang.adsource.mediatomsource.AdResponse
import com.talratra.guang.adsource.mediatomsource.AdWorker
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.EventTracker
import com.talratra.guang.adsource.mediatomsource.ExtraRewardInfo
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * 信息流广告页面管理实现。
 */
abstract class FeedAdDisplaySupport(mContext: Activity?, mAdsContainer: ViewGroup?) {

    private val activity: Activity? = mContext
    private val adsContainer: ViewGroup? = mAdsContainer
    private var ecpmTipsView: EcpmTipsView? = null
    private var destroyed: Boolean = false

    private val scope = CoroutineScope(Dispatchers.Main)
    private val ads = mutableMapOf<String, AdWorker>()
    private val loadStates = mutableMapOf<String, Boolean>()

    @MainThread
    abstract fun onAdSourceBound(adInfo: AdInfo2)

    @MainThread
    open fun onAdInfoReady(callbackInfo: AdResponse) {}

    @MainThread
    open fun onAdClick(callbackInfo: AdResponse?) {}

    @MainThread
    abstract fun buildEcpmText(adInfo: AdInfo2): String

    @MainThread
    abstract fun onAdDismissed()

    /**
     * 隐藏广告位。
     */
    fun hideAd(jsonObject: JSONObject) {
        scope.launch {
            removeAd(jsonObject)
        }
    }

    /**
     * 加载广告。
     */
    fun loadAd(
        jsonObject: JSONObject, gameAppId: String, gameAppName: String, handler: EventListener
    ) {
        scope.launch {
            requestAd(jsonObject, gameAppId, gameAppName, handler)
        }
    }

    /**
     * 显示广告。
     */
    fun showAd(jsonObject: JSONObject) {
        scope.launch {
            displayAd(jsonObject)
        }
    }

    /**
     * 隐藏广告。
     */
    private fun removeAd(jsonObject: JSONObject) {
        if (destroyed) return
        val adKey = jsonObject.optString(StringHelper.decode(""))
        EventTracker.log(StringHelper.decode("") + adKey)

        val currentAd = ads[adKey]
        if (currentAd != null) {
            if (GameBusinessSdk.isDebugMode()) {
                ecpmTipsView?.dismiss()
            }
            val container = currentAd.params.adContainer
            if (container != null) {
                container.removeAllViews()
                adsContainer?.removeView(container)
            }
            currentAd.destroy()
            ads.remove(adKey)
        }
    }

    /**
     * 请求加载广告。
     */
    private fun requestAd(
        jsonObject: JSONObject, gameAppId: String, gameAppName: String, callback: EventListener
    ) {
        if (activity == null || adsContainer == null) {
            return
        }
        val adKey = jsonObject.optString(StringHelper.decode(""))
        val adTag = jsonObject.optString(StringHelper.decode(""), "")
        val adPositionIndex = jsonObject.optInt(StringHelper.decode(""))
        val mCallbackInfo = JSONObject()
        mCallbackInfo.put(StringHelper.decode(""), adTag)
        EventTracker.log(StringHelper.decode("") + adKey)
        var currentAd = ads[adKey]
        loadStates[adKey] = false

        if (currentAd == null) {
            val childView = FrameLayout(activity)
            childView.visibility = View.INVISIBLE
            adsContainer.addView(
                childView, minOf(adPositionIndex, adsContainer.childCount),
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            val ctg = AdLoaderConfig().apply {
                adContainer = childView
                setCustomParams(JSONObject().apply {
                    put(StringHelper.decode(""), gameAppId)
                    put(StringHelper.decode(""), gameAppName)
                })
                setUseCustomParams(true)
            }
            currentAd = AdWorker(activity, AdPositionParams(adKey), ctg)
            ads[adKey] = currentAd
        }

        currentAd.initAdCallback(object : AdWorkerListener() {
            private var response: AdResponse? = null

            override fun onAdLoaded() {
                if (destroyed) return
                EventTracker.log(
                    StringHelper.decode("") + adKey + StringHelper.decode("")
                )
                val currentAd = ads[adKey]
                if (loadStates.containsKey(adKey)) {
                    if (loadStates[adKey]!!) {
                        return
                    }
                }
                loadStates[adKey] = true
                try {
                    mCallbackInfo.put(StringHelper.decode(""), 1)
                    AdInfo2.from(currentAd?.succeedLoader)?.let {
                        mCallbackInfo.put(StringHelper.decode(""), it.sourceId)
                    }
                } catch (ignore: JSONException) {
                }
                callback.callback(mCallbackInfo)
                if (currentAd != null) {
                    val mLinearLayout = currentAd.params?.adContainer
                    if (mLinearLayout != null) {
                        currentAd.show(activity)
                        mLinearLayout.post {
                            sendLayoutSize(
                                mCallbackInfo, adPositionIndex, mLinearLayout, adKey, callback
                            )
                        }
                    }
                }
            }

            override fun onAdFailed(msg: String?) {
                if (destroyed) return
                try {
                    mCallbackInfo.put(StringHelper.decode(""), 2)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                callback.callback(mCallbackInfo)
                currentAd?.destroy()
                ads.remove(adKey)
                EventTracker.log(
                    StringHelper.decode("") + adKey +
                        StringHelper.decode("") + msg
                )
            }

            override fun onAdShowed() {
                try {
                    mCallbackInfo.put(StringHelper.decode(""), 4)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                callback.callback(mCallbackInfo)
                val adInfo = AdInfo2.from(currentAd?.succeedLoader)
                if (adInfo != null) {
                    response = AdResponse.create(
                        adInfo, adKey, adTag, currentAd?.adSource?.sourceType ?: ""
                    )
                    onAdSourceBound(adInfo)
                    response?.let { onAdInfoReady(it) }
                }
                if (GameBusinessSdk.isDebugMode()) {
                    AdInfo2.from(currentAd?.succeedLoader)?.let {
                        if (ecpmTipsView == null) {
                            ecpmTipsView = EcpmTipsView(activity)
                        }
                        val ecpmTips = buildEcpmText(it)
                        ecpmTipsView?.showTips(ecpmTips)
                    }
                }
                EventTracker.log(
                    StringHelper.decode("") + adKey + StringHelper.decode("")
                )
            }

            override fun onAdClosed() {
                if (GameBusinessSdk.isDebugMode()) {
                    ecpmTipsView?.dismiss()
                }
                currentAd?.destroy()
                ads.remove(adKey)
                onAdDismissed()
                EventTracker.log(
                    StringHelper.decode("") + adKey + StringHelper.decode("")
                )
            }

            override fun onAdShowFailed(error: AdError?) {
            }

            override fun onRewardFinish() {
            }

            override fun onAdClicked() {
                EventTracker.log(
                    StringHelper.decode("") + adKey + StringHelper.decode("")
                )
                onAdClick(response)
            }
        })
        currentAd.load()
    }

    /**
     * 显示广告。
     */
    private fun displayAd(jsonObject: JSONObject) {
        val adKey = jsonObject.optString(StringHelper.decode(""))
        EventTracker.log(StringHelper.decode("") + adKey)
        val currentAd = ads[adKey]
        if (currentAd != null && loadStates[adKey]!!) {
            if (destroyed) return
            val mLinearLayout = currentAd.params?.adContainer
            if (mLinearLayout != null) {
                if (AdInfo2.from(currentAd.succeedLoader)?.adSourceType == AdSourceType.BANNER) {
                    mLinearLayout.setBackgroundColor(Color.WHITE)
                }
                val newHeight = jsonObject.optInt(StringHelper.decode(""))
                val currentHeight = mLinearLayout.height
                val currentWidth = mLinearLayout.width
                var x = jsonObject.optInt(StringHelper.decode(""))
                var y = jsonObject.optInt(StringHelper.decode(""))
                val isShowCenterBottom = jsonObject.optBoolean(StringHelper.decode(""))
                val isShowCenterHorizontal = jsonObject.optBoolean(StringHelper.decode(""))
                val activityWidth = adsContainer?.width
                val activityHeight = adsContainer?.height
                if (activityWidth != null && activityHeight != null) {
                    if (isShowCenterHorizontal) {
                        x = (activityWidth - currentWidth) / 2
                    }
                    if (isShowCenterBottom) {
                        y = (activityHeight - currentHeight)
                    }
                }
                if (newHeight in 1 until currentHeight) {
                    val scale = newHeight * 1f / currentHeight
                    mLinearLayout.apply {
                        scaleX = scale
                        scaleY = scale
                    }
                    if (isShowCenterBottom) {
                        y += (currentHeight - newHeight) / 2
                    } else {
                        y -= (currentHeight - newHeight) / 2
                    }
                }
                mLinearLayout.animate().setDuration(0).x(x.toFloat()).y(y.toFloat()).start()
                mLinearLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 回传广告容器尺寸；高度尚未就绪时，等待布局完成后再回传。
     */
    private fun sendLayoutSize(
        callback: JSONObject, index: Int, container: ViewGroup, adKey: String, event: EventListener
    ) {
        try {
            callback.put(StringHelper.decode(""), 9)
            callback.put(StringHelper.decode(""), index)
            val containerHeight = container.height
            val containerWidth = container.width
            if (containerHeight <= 0) {
                EventTracker.log(StringHelper.decode(""))
                val mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    reportLayoutSize(container, callback, adKey, event)
                }
                //Remove the previous GlobalLayoutListener
                val lastOnScrollListener = container.tag
                if (lastOnScrollListener is ViewTreeObserver.OnGlobalLayoutListener) {
                    container.viewTreeObserver.removeOnGlobalLayoutListener(lastOnScrollListener)
                }
                container.tag = mOnGlobalLayoutListener
                // Add the OnGlobalLayoutListener
                container.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
            } else {
                callback.put(StringHelper.decode(""), containerWidth)
                callback.put(StringHelper.decode(""), containerHeight)
                EventTracker.log(
                    StringHelper.decode("") + adKey +
                        StringHelper.decode("") + containerWidth +
                        StringHelper.decode("") + containerHeight
                )
                event.callback(callback)
            }
        } catch (ignore: JSONException) {
        }
    }

    private fun reportLayoutSize(
        container: ViewGroup, callback: JSONObject, adKey: String, event: EventListener
    ) {
        val containerWidth = container.width
        val containerHeight = container.height
        if (containerHeight > 10) {
            try {
                callback.put(StringHelper.decode(""), containerWidth)
                callback.put(StringHelper.decode(""), containerHeight)
                EventTracker.log(
                    StringHelper.decode("") + adKey +
                        StringHelper.decode("") + containerWidth +
                        StringHelper.decode("") + containerHeight
                )
                event.callback(callback)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val lastOnGlobalLayoutListener = container.tag
            if (lastOnGlobalLayoutListener is ViewTreeObserver.OnGlobalLayoutListener) {
                container.viewTreeObserver.removeOnGlobalLayoutListener(lastOnGlobalLayoutListener)
                container.tag = null
            }
        }
    }

    fun destroy() {
        destroyed = true
        adsContainer?.removeAllViews()
        ads.values.forEach { it.destroy() }
        ads.clear()
        scope.cancel()
    }
}
