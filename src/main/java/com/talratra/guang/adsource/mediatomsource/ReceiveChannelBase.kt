package com.talratra.guang.adsource.mediatomsource

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel as ChannelView

interface ReceiveChannelBase<out T> : Job {
    val channel: ChannelView<T>

    suspend fun receive(): T

    @ExperimentalCoroutinesApi
    fun poll(): T

    @ExperimentalCoroutinesApi
    val closeCause: Throwable?
}
