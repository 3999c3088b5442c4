package com.daltatix.yhyyb.game.bussiness.container.props

import com.talratra.guang.adsource.mediatomsource.AppLogger
import com.talratra.guang.adsource.mediatomsource.ParametersUtil
import com.talratra.guang.adsource.mediatomsource.StringHelper
import org.koin.java.KoinJavaComponent

/**
 * 获取场景管理器
 */
fun getPropsSceneManager(gameContainerTag: String): PropsSceneManager? {
    // The manager is looked up in the Koin scope named by gameContainerTag, and the same tag is
    // passed as its parameter; a missing scope gives null.
    val propsSceneManager =
        KoinJavaComponent.getKoin().H(gameContainerTag)
            ?.p<PropsSceneManager>(PropsSceneManager::class, null) { ParametersUtil.parametersOf(gameContainerTag) }
    // Callers get null back rather than an exception, so each call site must handle a missing
    // manager.
    if (propsSceneManager == null) {
        AppLogger.e(StringHelper.fetchValue("3rmB0rev1o2107+GZ0pWQkZrVVJYUnVYXFRfU0XTmabdjL4="))
    }
    return propsSceneManager
}
