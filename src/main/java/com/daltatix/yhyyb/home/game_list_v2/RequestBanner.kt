/*
 * Suspending extension that forwards to refreshBanner and returns its bean unchanged.
 */
package com.daltatix.yhyyb.home.game_list_v2

import com.daltatix.yhyyb.bean.GameV2BannerBean

suspend fun GameListV2ViewModel.requestBanner(): GameV2BannerBean {
    return refreshBanner()
}
