package com.daltatix.yhyyb.home.game_list_v2

import com.talratra.guang.adsource.mediatomsource.RecentPlayBean

/**
 * Suspends on refreshRecentPlay and returns its result unchanged.
 */
suspend fun GameListV2ViewModel.requestRecentPlay(): RecentPlayBean {
    return refreshRecentPlay()
}
