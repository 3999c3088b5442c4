package com.talratra.guang.adsource.mediatomsource

import com.talratra.guang.adcore.global.AdSourceType

/**
 * 一次广告展示的结果信息：广告位、场景、广告源、价格与广告形式，回传给游戏容器。
 */
data class AdResponse(
    val posId: String,
    val sceneId: String,
    val source: String,
    val ecpm: Double,
    val adSourceType: AdSourceType?,
    /** 本次广告请求的id（领奖时交给服务端核对） */
    val requestId: String = "",
) {
    companion object {
        @JvmStatic
        fun create(adInfo: AdInfo2, posId: String, sceneId: String, source: String): AdResponse =
            AdResponse(posId, sceneId, source, adInfo.ecpm, adInfo.adSourceType)
    }
}
