package com.talratra.guang.adsource.mediatomsource

data class AdSourceInfo(
    val positionId: String,
    val showTag: String,
    val sourceId: String,
    val ecpm: Double,
    val sessionId: String,
    val adCodeId: String,
    val adSourceType: Int,
    val isSameResource: Boolean,
    val sourceType: String
) {
    companion object {
        fun fromAdData(data: AdInfo2, positionId: String, showTag: String, sourceType: String): AdSourceInfo =
            AdSourceInfo(
                positionId,
                showTag,
                sourceId = data.getSourceId(),
                ecpm = data.getEcpm(),
                sessionId = data.getSessionId(),
                adCodeId = data.getAdCodeId(),
                adSourceType = data.getAdSourceType().ordinal,
                isSameResource = data.isSameResource() ?: false,
                sourceType = sourceType
            )
    }
}
