package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 用户额度：红包币 [coins] 与现金 [cash]
 */
data class QuotaInfo(val coins: Int = 0, val cash: Double = 0.0) {
    companion object {
        fun parse(json: JSONObject?): QuotaInfo? {
            if (json == null) return null
            return QuotaInfo(json.optInt("coins", 0), json.optDouble("cash", 0.0))
        }
    }
}
