package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.game.bussiness.container.bridge.OutsideGameBridge
import org.json.JSONException
import org.json.JSONObject

class GameSyncBridge(private val adSource: MediaAdSource, tag: String, listener: OutsideGameBridge.BridgeListener) :
    OutsideGameBridge(adSource, tag, listener) {
    private class SyncTaskCallback(
        private val eventListener: EventListener,
        private val bridge: GameSyncBridge
    ) : MediaSourceApi.ResultCallback<AdTaskConfig> {
        var pendingPrimaryCount = 0
        var pendingSecondaryCount = 0

        override fun onResult(
            success: Boolean,
            json: AdTaskConfig?,
            errno: String?,
            errmsg: String?
        ) {
            val callbackJson = JSONObject()
            callbackJson.put(StringDecoder.fetchValue(""), if (success) 1 else 0)
            eventListener.callback(callbackJson)
            if (success) {
                SdkPreferences.saveReportedPrimaryCount(pendingPrimaryCount, bridge.adSource.sourceKey)
                SdkPreferences.saveReportedSecondaryCount(pendingSecondaryCount, bridge.adSource.sourceKey)
            }
            if (success && json != null) {
                bridge.listener.onSyncTaskSuccess(json)
            } else {
                Logger3.e(StringDecoder.fetchValue("") + errno + StringDecoder.fetchValue("") + errmsg)
            }
        }

    }

    @Throws(JSONException::class)
    override fun onSyncTask(params: JSONObject, callback: EventListener) {
        val progress = storedProgress
        val offerId = params.optString(
            StringDecoder.fetchValue(""),
            ""
        )
        val primaryCount =
            SdkPreferences.getPrimaryCount(adSource.getSourceKey())
        val primaryDelta = if (primaryCount == 0) 0 else
            primaryCount - SdkPreferences.getReportedPrimaryCount(adSource.getSourceKey())

        val secondaryCount =
            SdkPreferences.getSecondaryCount(adSource.getSourceKey())
        val secondaryDelta = if (secondaryCount == 0) 0 else
            secondaryCount - SdkPreferences.getReportedSecondaryCount(adSource.getSourceKey())
        SdkPreferences.putStoredLong(
            System.currentTimeMillis(),
            adSource.getSourceKey()
        )

        MediaSourceApi.requestSyncTask(
            adSource.getSourceKey(),
            offerId,
            progress,
            primaryDelta,
            secondaryDelta,
            SyncTaskCallback(callback, this).apply {
                pendingPrimaryCount = primaryCount
                pendingSecondaryCount = secondaryCount
            }
        )
    }

    override fun onStageEnter(params: JSONObject, callback: EventListener) {
    }

    override fun onStageLeave(params: JSONObject, callback: EventListener) {
    }

    override fun onEventIgnored(params: JSONObject, callback: EventListener) {

    }

    override fun onResumed() {
        super.onResumed()
    }

    private fun MediaAdSource.getSourceKey() = sourceKey

    override fun isFreeAdAvailable(): Boolean {

        return false
    }
}
