/*
 * A singleton handle that does nothing: dispose is a no-op, it has no parent job, and
 * childCancelled returns false, so no child cancellation is accepted.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.talratra.guang.adsource.mediatomsource

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

@InternalCoroutinesApi
object NonDisposableHandle : DisposableHandle, ChildHandle {
    override val parent: Job? get() = null
    override fun dispose() { }
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}
