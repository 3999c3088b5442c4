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

    /** 极速通关重新开始：回调 (成功, 结果, 错误码, 错误信息) */
    @JvmStatic
    fun submitTimeFlag(taskId: Long, callback: (Boolean, JSONObject?, String?, String?) -> Unit) {
        GameApiClient.restartSpeedPass(taskId, com.talratra.guang.adsource.mediatomsource.ResultCallback { ok, data, code, msg ->
            callback(ok, data, code, msg)
        })
    }

    /** 清除游戏 [prdIds] 的存档 */
    @JvmStatic
    fun submitStringList(prdIds: List<String>, clearAll: Boolean, callback: ResultCallback<Boolean>) {
        GameApiClient.clearGameData(prdIds, clearAll, callback)
    }

    /** 增强型红包侧边栏：用户额度 */
    @JvmStatic
    fun fetchQuota(callback: ResultCallback<QuotaInfo?>) {
        GameApiClient.fetchQuota(callback)
    }

    /** 增强型红包侧边栏：活动（每日提现、签到领奖、天天领现金） */
    @JvmStatic
    fun fetchHotActivityList(callback: ResultCallback<List<SidebarItem>>) {
        GameApiClient.fetchSidebarActivities(callback)
    }

    /** 增强型红包侧边栏：用户的道具 */
    @JvmStatic
    fun fetchProps(callback: ResultCallback<ActivityListResult?>) {
        GameApiClient.fetchSidebarProps(callback)
    }

    /** 增强型红包侧边栏：与游戏 [prdId] 一起推荐的游戏 */
    @JvmStatic
    fun fetchRecommendProduct(prdId: String, callback: ResultCallback<RecommendProductData?>) {
        GameApiClient.fetchSidebarRecommend(prdId, callback)
    }

    /** 红包币兑换现金的条件：(最少红包币, 是否可兑换) */
    @JvmStatic
    fun fetchPairIntBool(callback: ResultCallback<Pair<Int, Boolean>>) {
        GameApiClient.fetchConvertCheck(callback)
    }

    /** 红包币兑换现金：(得到的现金, 用掉的红包币) */
    @JvmStatic
    fun fetchPairDoubleInt(callback: ResultCallback<Pair<Double, Int>>) {
        GameApiClient.convertCash(callback)
    }

    /** 看完视频后领取这次任务奖励 [recordId] 的加领 */
    @JvmStatic
    fun requestAdReward(sourceKey: String, adResponse: AdResponse, recordId: Long, callback: ResultCallback<RewardConfig>) {
        GameApiClient.requestAdReward(sourceKey, adResponse, recordId, callback)
    }

    /** 增强型红包退出弹窗的样式 */
    @JvmStatic
    fun fetchExitStyle(prdId: String, callback: ResultCallback<TypeConfig>) {
        GameApiClient.fetchExitStyle(prdId, callback)
    }

    /** 提交退出弹窗里选中的意图 id */
    @JvmStatic
    fun submitIntList(ids: List<Int>, callback: ResultCallback<Boolean>) {
        GameApiClient.submitIdList(ids, callback)
    }

    /** 红包游戏：上报广告价格 [integerFirstValue] 与广告形式 [integerSecondValue] */
    @JvmStatic
    fun submitTwoInts(integerFirstValue: Int, integerSecondValue: Int, callback: ResultCallback<Boolean>) {
        GameApiClient.submitAdPrice(integerFirstValue, integerSecondValue, callback)
    }

    /** 同步任务（带本次的插屏、激励视频价格） */
    @JvmStatic
    fun requestFmWithRatio(
        prdId: String, level: String, progress: Float, interactionCount: Int, rewardCount: Int,
        interactionPrice: Double, rewardPrice: Double, callback: ResultCallback<AdTaskConfig?>
    ) {
        GameApiClient.syncTask(prdId, level, progress, interactionCount, rewardCount, interactionPrice, rewardPrice,
            com.talratra.guang.adsource.mediatomsource.ResultCallback { ok, data, code, msg -> callback.onResult(ok, data, code, msg) })
    }

    /** 同步任务（不带价格） */
    @JvmStatic
    fun requestSyncTask(
        prdId: String, level: String, progress: Float, interactionCount: Int, rewardCount: Int,
        callback: ResultCallback<AdTaskConfig>
    ) {
        GameApiClient.syncTask(prdId, level, progress, interactionCount, rewardCount, null, null, callback)
    }
}
