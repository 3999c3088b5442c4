package com.talratra.guang.adsource.mediatomsource

/**
 * 记录正在展示的视频广告的广告源，关闭后清除。
 */
object AdShowRecorder {
    @Volatile
    var showingSourceId: String? = null
        private set

    @JvmStatic
    fun onShow(sourceId: String) {
        showingSourceId = sourceId
    }

    @JvmStatic
    fun onClose() {
        showingSourceId = null
    }
}
