package com.talratra.guang.adsource.mediatomsource

import kotlinx.coroutines.CoroutineScope as BaseScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.SendChannel as DataChannel

/**
 * 通道提供者接口, 组合了 [BaseScope] 和 [DataChannel].
 * 
 * @param E 通道承载的数据类型.
 */
@ExperimentalCoroutinesApi
interface ChannelProvider<E> : BaseScope, DataChannel<E> {
    
    /**范型E, 数据通道*/
    val channel: DataChannel<E>
}
