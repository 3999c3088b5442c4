package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.content.Context
import com.daltatix.yhyyb.game.bussiness.ad.OnceVideoAdSupport
import java.util.Locale
import org.json.JSONObject

class RewardVideoLoader {

    companion object {
        @JvmField
        val messageTemplateOne = StringHelper.fetchValue("")
        @JvmField
        val messageTemplateThree = StringHelper.fetchValue("")
        @JvmField
        val messageTemplateTwo = StringHelper.fetchValue("")
        @JvmField
        val messageTemplateFour = StringHelper.fetchValue("")
    }

    fun loadVideoAd(context: Context, scene: String, adUnitId: String, callback: ResultCallback) {
        val activity = context as? Activity ?: return
        val support = PlainVideoAdSupport(adUnitId, scene, activity, callback, 10000)
        support.loadAdView(activity, adUnitId, "", "")
    }

    fun loadVideoAdWithHelper(
        context: Context,
        scene: String,
        adUnitId: String,
        callback: ResultCallback,
    ) {
        val activity = context as? Activity ?: return
        val support = PrecheckVideoAdSupport(adUnitId, scene, activity, callback, 10000)
        AdHelper.showLoading()
        support.loadAdView(activity, adUnitId, "", "")
    }

    private class PlainVideoAdSupport(
        private val adUnitId: String,
        private val scene: String,
        private val activity: Activity,
        private val callback: ResultCallback,
        timeout: Long,
    ) : OnceVideoAdSupport(timeout) {
        override fun onPriceReported(sourceName: String, adType: Int, ecpm: Double) {
            super.onPriceReported(sourceName, adType, ecpm)
            EventReporter.track(StringHelper.fetchValue("") + "$adUnitId $scene" + StringHelper.fetchValue(""))
            showAd(activity, adUnitId)
        }

        override fun onAdReady() {}

        override fun onAdDisplayed(adInfo: AdInfo2) {}

        override fun onAdLoadFailed(reason: String?) {
            EventReporter.track(StringHelper.fetchValue("") + "$adUnitId $scene" + StringHelper.fetchValue("") + (reason ?: ""))
            callback.onResult(
                String.format(
                    Locale.getDefault(),
                    messageTemplateFour,
                    adUnitId,
                    scene,
                    -1,
                    reason ?: ""
                )
            )
        }

        override fun onTimeOut() {
            super.onTimeOut()
            EventReporter.track(StringHelper.fetchValue("") + "$adUnitId $scene" + StringHelper.fetchValue(""))
            callback.onResult(
                String.format(
                    Locale.getDefault(),
                    messageTemplateFour,
                    adUnitId,
                    scene,
                    -1,
                    StringHelper.fetchValue("")
                )
            )
        }

        override fun onAdShowFailed(adInfo: AdInfo2?, error: AdError?) {
            super.onAdShowFailed(adInfo, error)
            EventReporter.track(StringHelper.fetchValue("") + "$adUnitId $scene" + StringHelper.fetchValue("") + error?.code + " " + error?.message
            )
            callback.onResult(
                String.format(
                    Locale.getDefault(),
                    messageTemplateFour,
                    adUnitId,
                    scene,
                    error?.code ?: -1,
                    error?.message ?: ""
                )
            )
        }

        override fun onAdInfoReady(adResponse: AdResponse) {
            super.onAdInfoReady(adResponse)
            EventReporter.track(StringHelper.fetchValue("") + "$adUnitId $scene" + StringHelper.fetchValue(""))
        }

        override fun onAdClosed(adResponse: AdResponse?, rewarded: Boolean) {
            if (adResponse != null) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put(StringHelper.fetchValue(""), adResponse.posId)
                    jsonObject.put(StringHelper.fetchValue(""), adResponse.adSourceType)
                    jsonObject.put(StringHelper.fetchValue(""), adResponse.source)
                    jsonObject.put(StringHelper.fetchValue(""), adResponse.source)
                    jsonObject.put(StringHelper.fetchValue(""), adResponse.ecpm)
                    jsonObject.put(StringHelper.fetchValue(""), adResponse.sceneId)
                    val message = String.format(
                        Locale.getDefault(),
                        messageTemplateTwo,
                        adUnitId,
                        scene,
                        jsonObject.toString()
                    )
                    callback.onResult(message)
                } catch (_: Exception) {
                }
            } else {
                val message = String.format(
                    Locale.getDefault(),
                    messageTemplateFour,
                    adUnitId,
                    scene,
                    -1,
                    StringHelper.fetchValue("")
                )
                callback.onResult(message)
            }
            EventReporter.track(StringHelper.fetchValue("") + "$adUnitId $scene" + StringHelper.fetchValue("") + adResponse
            )
        }
    }

    private class PrecheckVideoAdSupport(
        private val adUnitId: String,
        private val scene: String,
        private val activity: Activity,
        private val callback: ResultCallback,
        timeout: Long,
    ) : OnceVideoAdSupport(timeout) {
        override fun onPriceReported(sourceName: String, adType: Int, ecpm: Double) {
            super.onPriceReported(sourceName, adType, ecpm)
            EventReporter.track(StringHelper.fetchValue("") + "$adUnitId $scene" + StringHelper.fetchValue(""))
            AdHelper.hideLoading()
            showAd(activity, adUnitId)
        }

        override fun onAdReady() {}

        override fun onAdDisplayed(adInfo: AdInfo2) {}

        override fun onAdLoadFailed(reason: String?) {
            AdHelper.hideLoading()
            EventReporter.track(StringHelper.fetchValue("") + "$adUnitId $scene" + StringHelper.fetchValue("") + (reason ?: ""))
            callback.onResult(
                String.format(
                    Locale.getDefault(),
                    messageTemplateThree,
                    adUnitId,
                    scene,
                    -1,
                    reason ?: ""
                )
            )
        }

        override fun onTimeOut() {
            super.onTimeOut()
            AdHelper.hideLoading()
            EventReporter.track(StringHelper.fetchValue("") + "$adUnitId $scene" + StringHelper.fetchValue(""))
            callback.onResult(
                String.format(
                    Locale.getDefault(),
                    messageTemplateThree,
                    adUnitId,
                    scene,
                    -1,
                    StringHelper.fetchValue("")
                )
            )
        }

        override fun onAdShowFailed(adInfo: AdInfo2?, error: AdError?) {
            super.onAdShowFailed(adInfo, error)
            AdHelper.hideLoading()
            EventReporter.track(StringHelper.fetchValue("") + "$adUnitId $scene" + StringHelper.fetchValue("") + error?.code + " " + error?.message
            )
            callback.onResult(
                String.format(
                    Locale.getDefault(),
                    messageTemplateThree,
                    adUnitId,
                    scene,
                    error?.code ?: -1,
                    error?.message ?: ""
                )
            )
        }

        override fun onAdInfoReady(adResponse: AdResponse) {
            super.onAdInfoReady(adResponse)
            EventReporter.track(StringHelper.fetchValue("") + "$adUnitId $scene" + StringHelper.fetchValue(""))
        }

        override fun onAdClosed(adResponse: AdResponse?, rewarded: Boolean) {
            if (adResponse != null) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put(StringHelper.fetchValue(""), adResponse.posId)
                    jsonObject.put(StringHelper.fetchValue(""), adResponse.adSourceType)
                    jsonObject.put(StringHelper.fetchValue(""), adResponse.source)
                    jsonObject.put(StringHelper.fetchValue(""), adResponse.source)
                    jsonObject.put(StringHelper.fetchValue(""), adResponse.ecpm)
                    jsonObject.put(StringHelper.fetchValue(""), adResponse.sceneId)
                    jsonObject.put(StringHelper.fetchValue(""), rewarded)
                    val message = String.format(
                        Locale.getDefault(),
                        messageTemplateOne,
                        adUnitId,
                        scene,
                        jsonObject.toString()
                    )
                    callback.onResult(message)
                } catch (_: Exception) {
                }
            } else {
                val message = String.format(
                    Locale.getDefault(),
                    messageTemplateThree,
                    adUnitId,
                    scene,
                    -1,
                    StringHelper.fetchValue("")
                )
                callback.onResult(message)
            }
            EventReporter.track(StringHelper.fetchValue("") + "$adUnitId $scene" + StringHelper.fetchValue("") + adResponse + " " + rewarded
            )
        }
    }

    fun interface ResultCallback {
        fun onResult(result: String)
    }
}
