package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 同步任务开始时下发的出价信息。
 */
data class BidInfo(
    val ecpm: Double = 0.0,
    val bidId: String = ""
) {
    companion object {
        fun parse(json: JSONObject?): BidInfo? {
            if (json == null) return null
            return BidInfo(
                ecpm = json.optDouble(StringDecoder.decode(""), 0.0),
                bidId = json.optString(StringDecoder.decode(""), "")
            )
        }
    }
}
