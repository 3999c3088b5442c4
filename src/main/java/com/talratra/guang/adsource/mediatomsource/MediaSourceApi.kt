package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 游戏业务的服务端接口，经 [GameApiClient] 请求应用自己的服务端
 */
object MediaSourceApi {

    /** 结果回调：success 为 false 时 data 为 null */
    interface ResultCallback<T> : com.talratra.guang.adsource.mediatomsource.ResultCallback<T>

    /** 可重置进度的游戏，第 page 页（从 1 起） */
    @JvmStatic
    fun fetchResetList(page: Int, size: Int, callback: ResultCallback<ResetResponse>) {
        GameApiClient.fetchResetList(page, size, callback)
    }

    /** 重置一个游戏的进度 */
    @JvmStatic
    fun resetGame(prdId: String, callback: ResultCallback<JSONObject>) {
        GameApiClient.resetGame(prdId, callback)
    }

    /** 与该游戏同类的游戏 */
    @JvmStatic
    fun fetchSameStyleGames(prdId: String, callback: ResultCallback<GameListResult>) {
        GameApiClient.fetchSameStyleGames(prdId, callback)
    }
}
