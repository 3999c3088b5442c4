package com.daltatix.yhyyb.home.game_list_v2

import com.talratra.guang.adsource.mediatomsource.BannerBean

/**
 * Suspends on refreshBanner; requestSegmentBanner makes the identical call.
 */
suspend fun GameListV2ViewModel.requestBanner(): BannerBean {
    return refreshBanner()
}
