package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.game.bussiness.container.props.PropsSceneManager
import org.koin.java.KoinJavaComponent

object KoinServiceLocator {

    @JvmStatic
    fun getService(key: String): PropsSceneManager? {
        val ns = KoinJavaComponent.getKoin()
        val scope = ns.getScopeOrNull(key)
        val service: PropsSceneManager? = scope?.getOrNull<PropsSceneManager>(PropsSceneManager::class, null, null)
        if (service == null) {
            AppLogger.e(StringDecoder.decode(""))
        }
        return service
    }
}
