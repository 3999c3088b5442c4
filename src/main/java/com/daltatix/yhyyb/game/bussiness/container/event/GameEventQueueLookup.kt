package com.daltatix.yhyyb.game.bussiness.container.event

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * 按游戏容器tag（容器Activity的toString）在其Koin作用域中查找事件队列，作用域不存在时为null
 */
fun getGameEventQueue(gameContainerTag: String): GameEventQueue? =
    KoinJavaComponent.getKoin().getScopeOrNull(gameContainerTag)
        ?.getOrNull<GameEventQueue> { parametersOf(gameContainerTag) }
