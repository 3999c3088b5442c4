package com.talratra.guang.adsource.mediatomsource

import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.selects.SelectClause1 as ChannelSubscription

@ExperimentalCoroutinesApi
interface CancellableChannel<E> : BaseChannel<E> {

    fun cancel(cause: CancellationException? = null)

    /**
     * Binary compatibility only
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    fun cancel(cause: Throwable? = null): Boolean

    fun getOnReceive(): ChannelSubscription<E>
}
