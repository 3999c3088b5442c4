package com.talratra.guang.adsource.mediatomsource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * 业务协程默认调度器（主线程）
 */
object DispatcherProvider {

    @JvmStatic
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Main
}
