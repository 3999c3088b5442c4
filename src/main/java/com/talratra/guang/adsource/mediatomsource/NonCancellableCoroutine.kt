@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.talratra.guang.adsource.mediatomsource

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation as CoroutineContinuation
import kotlinx.coroutines.internal.ScopeCoroutine as ScopedCoroutine

class NonCancellableCoroutine<in T>(
    context: CoroutineContext, uCont: CoroutineContinuation<T>
) : ScopedCoroutine<T>(context, uCont) {
    override fun childCancelled(cause: Throwable): Boolean = false
}
