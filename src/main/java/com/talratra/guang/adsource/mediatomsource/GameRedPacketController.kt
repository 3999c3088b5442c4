package com.talratra.guang.adsource.mediatomsource

import java.util.concurrent.ConcurrentHashMap

private val redPacketControllers = ConcurrentHashMap<String, GameRedPacketController>()

/** 游戏容器 [gameContainerTag] 的红包领取记录，没有时创建 */
fun getOrCreateGameRedPacketController(gameContainerTag: String): GameRedPacketController =
    redPacketControllers.getOrPut(gameContainerTag) { GameRedPacketController(gameContainerTag) }

/**
 * 一个游戏容器内红包领取过程（看视频领红包等）的日志
 */
class GameRedPacketController(private val gameContainerTag: String) {

    fun log(message: String) {
        Logger3.log("redpacket[$gameContainerTag] $message")
    }
}
