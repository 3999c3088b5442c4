/*
 * A scope coroutine that, when it completes, resumes its caller continuation directly on the
 * current thread instead of dispatching, while the caller's thread-context elements are installed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.talratra.guang.adsource.mediatomsource

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.recoverResult

class UndispatchedCoroutine<in T> (
    context: CoroutineContext,
    uCont: Continuation<T>
) : ScopeCoroutine<T>(context, uCont) {
    override fun afterResume(state: Any?) {
        // resume undispatched -- update context but stay on the current dispatcher
        val result = recoverResult(state, uCont)
        val context = uCont.context
        val oldValue = updateThreadContext(context, null)
        try {
            uCont.resumeWith(result)
        } finally {
            // Restoring in finally puts the thread's prior context back even if resumeWith throws.
            restoreThreadContext(context, oldValue)
        }
    }
}
