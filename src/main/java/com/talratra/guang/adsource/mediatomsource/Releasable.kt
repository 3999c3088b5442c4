package com.talratra.guang.adsource.mediatomsource

interface Releasable {
    val isReady: Boolean

    val count: Int

    suspend fun awaitReady()

    /**
     * 释放资源
     */
    fun release()
}
