package com.talratra.guang.adsource.mediatomsource

import com.talratra.guang.adcore.global.AdSourceType

/**
 * 记录游戏中展示过的广告：每种广告形式、每个游戏最近一次的广告
 */
object AdRecordTracker {
    private val lastByType = mutableMapOf<AdSourceType, AdResponse>()
    private val lastBySource = mutableMapOf<String, AdResponse>()

    fun record(ad: AdResponse) {
        ad.adSourceType?.let { lastByType[it] = ad }
    }

    fun recordForSource(sourceKey: String, ad: AdResponse) {
        lastBySource[sourceKey] = ad
    }

    /** 该广告形式最近一次的 ecpm，没有时为0 */
    fun lastEcpm(type: AdSourceType): Double = lastByType[type]?.ecpm ?: 0.0
}
