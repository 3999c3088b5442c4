package com.talratra.guang.adsource.mediatomsource

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Shared handle for jobs with nothing to release or cancel.
 */
@InternalCoroutinesApi
object NonDisposableHandle : DisposableHandle, ChildHandle {
    override fun dispose() { }
    /**
     * Returning false tells the parent this handle did not take over the child's cancellation.
     */
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}
