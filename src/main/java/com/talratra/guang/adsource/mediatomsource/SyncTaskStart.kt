package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

data class SyncTaskStart(
    val key: String,
    val bidInfo: BidInfo? = null,
    val rewardInfo: RewardInfo? = null,
) {
    companion object {
        fun parse(key: String, json: JSONObject?): SyncTaskStart? {
            if (json == null) return null
            val bid = BidInfo.parse(json.optJSONObject(StringDecoder.decode("")))
            val reward = RewardInfo.parse(json.optJSONObject(StringDecoder.decode("")))
            return SyncTaskStart(key = key, bidInfo = bid, rewardInfo = reward)
        }
    }
}
