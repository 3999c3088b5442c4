@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.talratra.guang.adsource.mediatomsource

import kotlin.coroutines.Continuation as CoroutineContinuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame as StackFrame
import kotlinx.coroutines.ASSERTIONS_ENABLED
import kotlinx.coroutines.CompletedExceptionally as ExceptionalState
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.isCancellableMode
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

abstract class DispatchedTask<in T>(
    @JvmField
    var resumeMode: Int
) : ScopedTask() {
    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? ExceptionalState)?.cause

    /**
     * Returns the state the continuation is resumed with.
     */
    abstract fun takeState(): Any?

    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    open fun onCancellation(takenState: Any?, cause: Throwable) {}

    abstract val delegate: CoroutineContinuation<T>

    /**
     * Called when there is an exception and a task could not be processed properly.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val reason = exception ?: finallyException
        val message =
            "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        handleCoroutineException(delegate.context, CoroutinesInternalError(message, reason!!))
    }

    public final override fun run() {
        if (ASSERTIONS_ENABLED && resumeMode == -1) {
            throw AssertionError()
        }
        val taskContext = this.scope
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val state = takeState()
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            try {
                val exception = getExceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                val job = if (exception == null && resumeMode.isCancellableMode) context[CoroutineJob.Key] else null
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWith(
                        Result.failure(
                            if (RECOVER_STACK_TRACES && continuation is StackFrame)
                                recoverStackTrace(cause, continuation)
                            else cause
                        )
                    )
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                    }
                }
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(e, result.exceptionOrNull())
            return
        }
        val result = runCatching { taskContext.afterTask() }
        handleFatalException(null, result.exceptionOrNull())
    }
}
