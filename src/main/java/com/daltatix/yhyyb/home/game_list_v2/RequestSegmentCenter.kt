/*
 * Suspending extension that calls refreshCenter with arguments 1 and 6, returning its result.
 */
package com.daltatix.yhyyb.home.game_list_v2

import com.daltatix.yhyyb.bean.GameV2CenterBean

suspend fun GameListV2ViewModel.requestSegmentCenter(): GameV2CenterBean {
    return refreshCenter(1, 6)
}
