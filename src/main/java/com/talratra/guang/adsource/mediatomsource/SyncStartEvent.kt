package com.talratra.guang.adsource.mediatomsource

/**
 * 同步任务开始的游戏事件：轮到它时把任务交给 [onStart]，由外壳UI处理完后让队列继续（eventCompleted）
 */
class SyncStartEvent(
    private val task: SyncTaskStart,
    private val onStart: (SyncTaskStart) -> Unit
) : GameEvent() {

    override fun execute(onComplete: () -> Unit) {
        onStart(task)
    }
}
