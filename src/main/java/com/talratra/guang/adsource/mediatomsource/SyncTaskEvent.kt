package com.talratra.guang.adsource.mediatomsource

/**
 * 同步任务成功的游戏事件：轮到它时把服务端的任务结果交给 [onSuccess]，由外壳UI处理完后让队列继续（eventCompleted）
 */
class SyncTaskEvent(
    private val config: AdTaskConfig,
    private val onSuccess: (AdTaskConfig) -> Unit
) : GameEvent() {

    override fun execute(onComplete: () -> Unit) {
        onSuccess(config)
    }
}
