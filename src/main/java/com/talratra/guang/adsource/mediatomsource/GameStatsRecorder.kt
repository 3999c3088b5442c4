package com.talratra.guang.adsource.mediatomsource

import com.blankj.utilcode.util.SPUtils

/**
 * 游戏启动统计：本次启动走到的阶段（开始加载、请求游戏成功、启动完成），以及每个游戏累计启动完成的次数
 */
object GameStatsRecorder {

    const val STATUS_LOAD_START = 1
    const val STATUS_REQUEST_SUCCESS = 2
    const val STATUS_LAUNCH_FINISHED = 3

    private const val KEY_LAUNCH_COUNT = "game_launch_count_"

    private var currentGame = ""
    private var status = 0
    /** 启动完成、还未 [commit] 的游戏 */
    private var finishedGame: String? = null

    fun markLoadStart(sourceKey: String) {
        currentGame = sourceKey
        status = STATUS_LOAD_START
    }

    fun markRequestSuccess() {
        status = STATUS_REQUEST_SUCCESS
    }

    fun markLaunchFinished(sourceKey: String) {
        currentGame = sourceKey
        status = STATUS_LAUNCH_FINISHED
        finishedGame = sourceKey
    }

    /** 记下启动完成的游戏的启动次数 */
    fun commit() {
        val sourceKey = finishedGame ?: return
        finishedGame = null
        SPUtils.getInstance().put(KEY_LAUNCH_COUNT + sourceKey, getLaunchCount(sourceKey) + 1)
    }

    fun getLaunchCount(sourceKey: String): Int = SPUtils.getInstance().getInt(KEY_LAUNCH_COUNT + sourceKey, 0)

    /** 游戏本次启动走到的阶段，不是当前游戏时为 0 */
    fun getStartupStatus(sourceKey: String): Int = if (sourceKey == currentGame) status else 0
}
