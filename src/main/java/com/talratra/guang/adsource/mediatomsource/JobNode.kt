package com.talratra.guang.adsource.mediatomsource

import kotlinx.coroutines.Job

/** 挂在 [job] 上的完成回调节点: 任务结束时调用 invoke(cause). */
abstract class JobNode<out J : Job>(@JvmField val job: J) {
    abstract fun invoke(cause: Throwable?)
}

/** 在 [job] 开始取消时(不等完成)就回调的节点. */
abstract class CancellingJobNode<out J : Job>(job: J) : JobNode<J>(job)
