package com.talratra.guang.adsource.mediatomsource

/**
 * 游戏容器日志
 */
object GameLogger {

    fun logInfo(msg: String) = Logger3.log(msg)

    fun logDebug(msg: String) = Logger3.debug(msg)

    fun logWithTag(tag: String, msg: String) = Logger3.logWithTag(tag, msg)
}
