@file:OptIn(InternalCoroutinesApi::class)

package com.talratra.guang.adsource.mediatomsource

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

/** 默认延时执行器: 一个后台(守护)线程按时恢复协程或执行任务. */
class DelayExecutor private constructor() : Delay {

    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "DelayExecutor").apply { isDaemon = true }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val future = scheduler.schedule({ continuation.resumeWith(Result.success(Unit)) }, timeMillis, TimeUnit.MILLISECONDS)
        // 协程取消后不再等待
        continuation.invokeOnCancellation { future.cancel(false) }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val future = scheduler.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        return object : DisposableHandle {
            override fun dispose() {
                future.cancel(false)
            }
        }
    }

    companion object {
        @JvmField
        val instance: Delay = DelayExecutor()
    }
}
