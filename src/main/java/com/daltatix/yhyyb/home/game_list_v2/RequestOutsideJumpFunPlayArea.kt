/*
 * Suspending extension on GameListV2ViewModel that returns refreshOutsideJumpFunPlayArea's result
 * unchanged.
 */
package com.daltatix.yhyyb.home.game_list_v2

import com.talratra.guang.adsource.mediatomsource.GameLaunchBean

suspend fun GameListV2ViewModel.requestOutsideJumpFunPlayArea(): GameLaunchBean {
    return refreshOutsideJumpFunPlayArea()
}
