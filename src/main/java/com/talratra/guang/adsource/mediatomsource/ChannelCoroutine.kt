/*
 * Runs a coroutine whose end also ends its backing channel. Normal completion closes the channel
 * plainly, and cancellation closes it with the cancellation cause. The file-level suppressions and
 * opt-ins let the class extend the library's internal ChannelCoroutine base and call
 * handleCoroutineException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package com.talratra.guang.adsource.mediatomsource

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel as CoroutineChannel
import kotlinx.coroutines.channels.ChannelCoroutine as AbstractChannelCoroutine
import kotlinx.coroutines.handleCoroutineException

open class ChannelCoroutine<E>(
    parentContext: CoroutineContext, channel: CoroutineChannel<E>
) : AbstractChannelCoroutine<E>(parentContext, channel, true, true), ChannelProvider<E>{

    override val isActive: Boolean
        get() = super.isActive

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // close(cause) returns false if the channel was already closed; only in that case, and
        // only if nothing handled the cause, is it sent to the context's exception handler so the
        // failure is still reported.
        if (!channel.close(cause) && !handled) {
            handleCoroutineException(context, cause)
        }
    }

    override fun onCompleted(value: Unit) {
        channel.close()
    }
}
