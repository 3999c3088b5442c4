package com.talratra.guang.adsource.mediatomsource

import kotlin.coroutines.CoroutineContext

class NonCancellableCoroutine<in T>(
    context: CoroutineContext, uCont: CoroutineContinuation<T>
) : ScopedCoroutine<T>(context, uCont) {
    override fun tryCancel(cause: Throwable): Boolean = false
}
