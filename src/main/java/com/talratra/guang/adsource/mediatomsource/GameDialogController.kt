package com.talratra.guang.adsource.mediatomsource

import java.util.concurrent.ConcurrentHashMap

private val dialogControllers = ConcurrentHashMap<String, GameDialogController>()

/** 游戏容器 [gameContainerTag] 的弹窗记录（第一次取时创建） */
fun getGameDialogController(gameContainerTag: String): GameDialogController? =
    dialogControllers.getOrPut(gameContainerTag) { GameDialogController(gameContainerTag) }

/**
 * 记录一个游戏容器内弹出过的游戏弹窗
 */
class GameDialogController(private val gameContainerTag: String) {

    /** 已弹出的次数 */
    var shownCount = 0
        private set

    fun onDialogShown() {
        shownCount++
        Logger3.log("dialog[$gameContainerTag] shown: $shownCount")
    }
}
