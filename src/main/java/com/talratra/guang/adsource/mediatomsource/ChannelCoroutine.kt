package com.talratra.guang.adsource.mediatomsource

import kotlin.coroutines.CoroutineContext

open class ChannelCoroutine<E>(
    parentContext: CoroutineContext, channel: CoroutineChannel<E>
) : AbstractChannelCoroutine<E>(parentContext, channel, true), ChannelProvider<E>{

    override val isActive: Boolean
        get() = super.isActive

    override fun handleException(cause: Throwable, handled: Boolean) {
        if (!channel.close(cause) && !handled) {
            ExceptionLogger.handle(context, cause)
        }
    }

    override fun onCompleted(value: Unit) {
        channel.close()
    }
}
