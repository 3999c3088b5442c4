@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.talratra.guang.adsource.mediatomsource

object GlobalStore {

    private val instance: Delay = DelayExecutor.instance

    @JvmStatic
    fun getInstance(): Delay = instance

}
