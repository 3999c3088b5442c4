package com.talratra.guang.adsource.mediatomsource

import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * 启动Koin；本进程已启动过时，把声明追加到已有的KoinApplication上
 */
object KoinStarter {

    @JvmStatic
    @Synchronized
    fun start(declaration: KoinApplication.() -> Unit): KoinApplication {
        val started = GlobalContext.getKoinApplicationOrNull()
        if (started != null) {
            started.declaration()
            return started
        }
        return startKoin(declaration)
    }
}
