package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.utils.ResourcePreloadManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 进入首页前的准备：每个进程只做一次，预加载首页推荐游戏的海报与动画
 */
object MainEntryHelper {
    private val prepared = AtomicBoolean(false)

    @JvmStatic
    fun prepare() {
        if (prepared.compareAndSet(false, true)) {
            ResourcePreloadManager.preloadPoster4RecommendGame()
        }
    }
}
