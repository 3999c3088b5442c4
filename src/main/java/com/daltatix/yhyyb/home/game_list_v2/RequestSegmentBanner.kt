/*
 * Makes the same refreshBanner call as requestBanner and returns its result.
 */
package com.daltatix.yhyyb.home.game_list_v2

import com.daltatix.yhyyb.bean.GameV2BannerBean

suspend fun GameListV2ViewModel.requestSegmentBanner(): GameV2BannerBean {
    return refreshBanner()
}
