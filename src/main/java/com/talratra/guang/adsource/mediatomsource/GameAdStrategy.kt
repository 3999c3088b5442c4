package com.talratra.guang.adsource.mediatomsource

/**
 * 游戏容器内的广告策略（随容器的Koin作用域创建，容器销毁或切换游戏时释放）
 */
class GameAdStrategy {

    fun release() {
        // 目前不持有需要释放的资源
    }
}
