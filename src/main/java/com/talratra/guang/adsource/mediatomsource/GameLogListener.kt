package com.talratra.guang.adsource.mediatomsource

/**
 * 游戏容器的日志输出（调试面板等）
 */
interface GameLogListener {
    fun log(message: String)
}
