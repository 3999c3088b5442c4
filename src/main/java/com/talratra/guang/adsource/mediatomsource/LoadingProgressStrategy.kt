package com.talratra.guang.adsource.mediatomsource

import android.animation.ValueAnimator

/**
 * 游戏加载页的进度（0..100）推进方式：start 开始，updateProgress 报离线包下载进度，load 表示游戏页已加载，
 * 进度到 100 并回调 onEnd（只回调一次）；进度只增不减
 */
abstract class LoadingProgressStrategy(
    private val onProgress: (Float) -> Unit,
    private val onEnd: () -> Unit
) {
    private var progress = 0f
    private var ended = false

    open fun start(source: MediaAdSource) {
        report(0f)
    }

    open fun updateProgress(progress: Float) {}

    fun load(source: MediaAdSource) {
        release()
        report(100f)
        if (!ended) {
            ended = true
            onEnd()
        }
    }

    open fun release() {}

    protected fun report(value: Float) {
        if (ended) return
        progress = value.coerceIn(progress, 100f)
        onProgress(progress)
    }
}

/** 在线加载：没有下载进度，3 秒内走到 90，游戏页加载完再到 100 */
class OnlineProgressStrategy(onProgress: (Float) -> Unit, onEnd: () -> Unit) :
    LoadingProgressStrategy(onProgress, onEnd) {

    private var animator: ValueAnimator? = null

    override fun start(source: MediaAdSource) {
        super.start(source)
        animator = ValueAnimator.ofFloat(0f, 90f).apply {
            duration = 3000
            addUpdateListener { report(it.animatedValue as Float) }
            start()
        }
    }

    override fun release() {
        animator?.cancel()
        animator = null
    }
}

/** 离线包：进度跟着下载进度（百分比）走 */
class OfflineProgressStrategy(onProgress: (Float) -> Unit, onEnd: () -> Unit) :
    LoadingProgressStrategy(onProgress, onEnd) {

    override fun updateProgress(progress: Float) {
        report(progress)
    }
}
