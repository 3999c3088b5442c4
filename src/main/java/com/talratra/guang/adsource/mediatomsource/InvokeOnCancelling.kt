package com.talratra.guang.adsource.mediatomsource

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.Job as JobHandle

@Suppress("PrivatePropertyName")
class InvokeOnCancelling(
    job: JobHandle,
    private val handler: (Throwable?) -> Unit
) : CancellingJobNode<JobHandle>(job) {
    // 通过字段名 "_invoked" 原子更新，保证 handler 只执行一次
    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Throwable?) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) handler.invoke(cause)
    }

    override fun toString() = "InvokeOnCancelling[${this.classSimpleName}@${this.hexAddress}]"

    private companion object {
        private val invokedUpdater: AtomicIntegerFieldUpdater<InvokeOnCancelling> =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancelling::class.java, "_invoked")
    }
}
