package com.talratra.guang.adsource.mediatomsource

import org.koin.java.KoinJavaComponent

/**
 * 按游戏容器tag在其Koin作用域中查找需随容器释放的广告策略，作用域不存在时为null
 */
object ReleasableLookup {

    @JvmStatic
    fun findReleasable(gameContainerTag: String): GameAdStrategy? =
        KoinJavaComponent.getKoin().getScopeOrNull(gameContainerTag)?.getOrNull<GameAdStrategy>()
}
