package com.daltatix.yhyyb.home.game_list_v2

import com.talratra.guang.adsource.mediatomsource.BannerBean

/**
 * Identical to requestBanner; both return whatever refreshBanner yields.
 */
suspend fun GameListV2ViewModel.requestSegmentBanner(): BannerBean {
    return refreshBanner()
}
