package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import android.view.ViewGroup

/**
 * 游戏外壳上的自定义视图：一种 [BaseGameUIBuilder]，挂到容器时 [bindView]，游戏开始时 [onShow]，
 * 同步任务成功时 [onItemBound]（结束本次游戏事件）。
 */
abstract class BaseCustomAdView(context: Context, key: String) : BaseGameUIBuilder(context, key) {

    abstract fun bindView(parent: ViewGroup, mediaAdSource: MediaAdSource)

    open fun onShow(mediaAdSource: MediaAdSource) {}

    open fun onItemBound(mediaAdSource: MediaAdSource, adTaskConfig: AdTaskConfig) {
        eventQueue()?.eventCompleted()
    }

    override fun onCreateView(container: ViewGroup, mediaAdSource: MediaAdSource) {
        bindView(container, mediaAdSource)
    }

    override fun onGameStart(mediaAdSource: MediaAdSource) {
        onShow(mediaAdSource)
    }

    override fun onSyncTaskSuccess(mediaAdSource: MediaAdSource, taskConfig: AdTaskConfig) {
        onItemBound(mediaAdSource, taskConfig)
    }
}
