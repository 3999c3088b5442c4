package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import android.view.ViewGroup
import com.daltatix.yhyyb.game.bussiness.container.event.GameEventQueue
import com.daltatix.yhyyb.game.bussiness.container.event.getGameEventQueue

/**
 * 游戏外壳UI（红包、极速通关等）的基类：由游戏容器按游戏配置创建，挂到容器的 customModelContainer 上，
 * 并接收游戏开始、同步任务、页面暂停等回调。[containerTag] 为游戏容器的tag（容器Activity的toString）。
 */
abstract class BaseGameUIBuilder(val context: Context, val containerTag: String) {

    private var adSource: MediaAdSource? = null

    /** 当前运行的游戏 */
    fun adSource(): MediaAdSource? = adSource

    /** 容器作用域内的游戏事件队列 */
    fun eventQueue(): GameEventQueue? = getGameEventQueue(containerTag)

    /** 挂到容器上 */
    fun attach(container: ViewGroup, mediaAdSource: MediaAdSource) {
        adSource = mediaAdSource
        onCreateView(container, mediaAdSource)
    }

    abstract fun onCreateView(container: ViewGroup, mediaAdSource: MediaAdSource)

    /** 游戏加载完成 */
    open fun onGameStart(mediaAdSource: MediaAdSource) {}

    open fun onSyncTaskStart(mediaAdSource: MediaAdSource, start: SyncTaskStart) {}

    open fun onSyncTaskSuccess(mediaAdSource: MediaAdSource, taskConfig: AdTaskConfig) {}

    open fun onPause() {}

    open fun onDestroy() {}
}
