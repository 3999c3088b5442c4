package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.game.bussiness.container.GameTimeStatistician
import org.koin.java.KoinJavaComponent

/**
 * 按游戏容器tag（容器Activity的toString）在其Koin作用域中查找游戏计时器，作用域不存在时为null
 */
object TimeStatisticianLookup {

    @JvmStatic
    fun findStatistician(gameContainerTag: String): GameTimeStatistician? =
        KoinJavaComponent.getKoin().getScopeOrNull(gameContainerTag)?.getOrNull<GameTimeStatistician>()
}

/** 游戏容器 [gameContainerTag] 的游戏时长统计 */
fun getGameTimeStatistician(gameContainerTag: String): GameTimeStatistician? =
    TimeStatisticianLookup.findStatistician(gameContainerTag)
