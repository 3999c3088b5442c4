/*
 * Suspending extension on GameListV2ViewModel that returns refreshGameListActivityInfo's result
 * unchanged.
 */
package com.daltatix.yhyyb.home.game_list_v2

import com.talratra.guang.adsource.mediatomsource.GameListActivityInfoBean

suspend fun GameListV2ViewModel.requestActivityBanner(): GameListActivityInfoBean {
    return refreshGameListActivityInfo()
}
