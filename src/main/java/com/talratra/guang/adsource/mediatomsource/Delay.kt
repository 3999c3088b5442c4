package com.talratra.guang.adsource.mediatomsource

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Schedules delayed resumption of coroutines and delayed execution of tasks.
 */
@InternalCoroutinesApi
public interface Delay {
    /**
     * Suspends the coroutine for [time] milliseconds; returns immediately when [time] is not positive.
     */
    public suspend fun delay(time: Long) {
        // Zero and negative times return at once without suspending, so no resume is scheduled and
        // there is no cancellation point.
        if (time <= 0) return // don't delay
        // The coroutine stays suspended until scheduleResumeAfterDelay resumes the continuation;
        // cancelling it ends the wait early.
        return suspendCancellableCoroutine sc@ { cont ->
            scheduleResumeAfterDelay(time, cont)
        }
    }

    /**
     * Schedules resume of the specified [continuation] after [timeMillis].
     */
    public fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>): Unit

    /**
     * Schedules invocation of the specified [block] after [timeMillis].
     * The default implementation delegates to [GlobalStore.instance].
     */
    public fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        GlobalStore.getInstance().invokeOnTimeout(timeMillis, block, context)

}
