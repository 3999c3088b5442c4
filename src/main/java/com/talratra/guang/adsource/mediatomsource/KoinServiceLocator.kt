package com.talratra.guang.adsource.mediatomsource

import org.koin.java.KoinJavaComponent

object KoinServiceLocator {

    @JvmStatic
    fun getService(key: String): bn2? {
        val ns = KoinJavaComponent.getKoin()
        val scope = ns.H(key)
        val service: bn2? = scope?.p<bn2>(bn2::class, null, null)
        if (service == null) {
            AppLogger.logger.e(StringDecoder.decode(""))
        }
        return service
    }
}
