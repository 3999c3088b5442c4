package com.talratra.guang.adsource.mediatomsource

/** 带任务上下文的可执行任务。 */
abstract class ScopedTask(
    @JvmField var scope: TaskContext = NoTaskContext
) : Runnable

/** 默认上下文：任务结束时没有要做的事。 */
object NoTaskContext : TaskContext {
    override fun afterTask() {}
}
