package com.talratra.guang.adsource.mediatomsource

object RunnableUtils {

    @JvmStatic
    inline fun toRunnable(crossinline block: () -> Unit): Runnable {
        return Runnable { block() }
    }
}
