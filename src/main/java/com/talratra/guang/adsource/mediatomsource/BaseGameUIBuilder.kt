package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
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

    /** 游戏奖励（看视频得到的奖励），由容器交给宿主展示奖励弹窗 */
    data class RewardEvent(
        val rewardType: String,
        val rewardAmount: Double,
        val rewardSource: String,
        val rewardScene: String = "",
        val isDoubled: Boolean = false,
        val doubleType: String = "",
        val doubleAmount: String = ""
    )

    val rewardEvent = MutableLiveData<RewardEvent>()

    open fun onVideoAdGetReward(reward: VideoAdReward) {
        rewardEvent.value = RewardEvent(reward.rewardType, reward.rewardAmount, reward.adPosition)
    }

    open fun onSyncTaskEnd(mediaAdSource: MediaAdSource, taskValue: TaskValue) {}

    /** 宿主通知刷新（如用户信息变化） */
    open fun refresh() {}

    open fun onSpeedPassRecordFinish() {}

    open fun onArpuThresholdReached(isReached: Boolean) {}

    /** 外壳是否允许展示开屏广告 */
    open fun isSplashAdEnabled(): Boolean = true

    open fun onDestroy() {}
}
