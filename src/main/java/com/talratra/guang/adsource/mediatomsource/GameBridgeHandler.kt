package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import androidx.annotation.MainThread
import com.daltatix.yhyyb.game.bussiness.container.bridge.OutsideGameBridge
import org.json.JSONException
import org.json.JSONObject

class GameBridgeHandler(
    mediaAdSource: MediaAdSource,
    sourceName: String,
    listener: OutsideGameBridge.BridgeListener
) : OutsideGameBridge(mediaAdSource, sourceName, listener) {

    override fun onStageEnter(data: JSONObject, eventListener: EventListener) {
        Logger3.log(StringDecoder.decode("") + data)
    }

    override fun onStageLeave(data: JSONObject, eventListener: EventListener) {
        Logger3.log(StringDecoder.decode("") + data)
    }

    @Throws(JSONException::class)
    override fun onSyncTask(data: JSONObject, eventListener: EventListener) {
        Logger3.log(StringDecoder.decode("") + data)

        //回调成功
        val result = JSONObject()
        result.put(StringDecoder.decode(""), 1)
        eventListener.callback(result)
    }

    override fun onFreeBannerAd(data: JSONObject, eventListener: EventListener) {
        super.onFreeBannerAd(data, eventListener)
        callbackResult(true, eventListener)
    }

    @MainThread
    override fun onFreeInsertAd(data: JSONObject, eventListener: EventListener) {
        super.onFreeInsertAd(data, eventListener)
        callbackResult(true, eventListener)
    }

    @MainThread
    override fun onFreeVideoAd(data: JSONObject, eventListener: EventListener) {
        super.onFreeVideoAd(data, eventListener)
        callbackResult(true, eventListener)
    }

    override fun onResumed() {
        super.onResumed()
    }

    override fun onEventIgnored(data: JSONObject, eventListener: EventListener) {
    }

    override fun recordAdResult(success: Boolean, adN: AdResponse) {
    }

    /**
     * 免费广告可用
     */
    override fun isFreeAdAvailable() = true

    /**
     * 屏蔽广告
     */
    override fun shouldBlockAd() = false

    override fun preloadAd(activity: Activity, data: JSONObject) {
    }

    override fun loadAd(activity: Activity, data: JSONObject, eventListener: EventListener) {
    }
}
