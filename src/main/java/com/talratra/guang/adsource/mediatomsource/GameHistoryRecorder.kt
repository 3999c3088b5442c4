package com.talratra.guang.adsource.mediatomsource

import com.blankj.utilcode.util.SPUtils

/**
 * 最近玩过的游戏（最新在前，最多 [MAX_COUNT] 个）
 */
object GameHistoryRecorder {

    private const val KEY_HISTORY = "game_history"
    private const val MAX_COUNT = 20

    fun record(sourceKey: String) {
        if (sourceKey.isEmpty()) return
        val history = SPUtils.getInstance().getString(KEY_HISTORY, "").split(',').filter { it.isNotEmpty() && it != sourceKey }
        SPUtils.getInstance().put(KEY_HISTORY, (listOf(sourceKey) + history).take(MAX_COUNT).joinToString(","))
    }
}
