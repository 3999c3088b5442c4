package com.daltatix.yhyyb.home.game_list_v2

import com.talratra.guang.adsource.mediatomsource.FlagChecker
import com.talratra.guang.adsource.mediatomsource.GoodGameRewardItem
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 首页resume时刷新游戏
 *
 * 1. 强制刷新：按开关选择全量刷新游戏列表的方式；
 * 2. 常规resume：刷新「最近玩过」，必要时刷新好游快赚专区，再获取跳过广告剩余时长；
 * 3. 出现异常时仅打印堆栈。
 *
 * @param isForceRefreshGameOnResume 是否为强制刷新首页
 */
suspend fun GameListV2ViewModel.refreshRecentPlayOnHomeResume(isForceRefreshGameOnResume: Boolean) {
    try {
        if (isForceRefreshGameOnResume) {
            // 强制刷新：全量刷新游戏列表
            if (FlagChecker.check(StringHelper.fetchValue(""), StringHelper.fetchValue(""))) {
                refreshGameList237()
            } else {
                refreshGameList()
            }
        } else {
            // 常规resume：刷新「最近玩过」

            val recentPlayDataNew = refreshRecentPlay()

            refreshRecentPlayLiveData.setValue(recentPlayDataNew)

            // 好游快赚专区
            if (nextGameListSegment > 4) {
                val goodGameQuickBuckAreaReward = refreshGoodGameQuickBuckArea()
                if (null != goodGameQuickBuckAreaReward) {
                    refreshGoodGameQuickBuckAreaRewardLiveData.setValue(GoodGameRewardItem(reward = goodGameQuickBuckAreaReward))
                }
            }

            getRemainSkipAdMillis()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
