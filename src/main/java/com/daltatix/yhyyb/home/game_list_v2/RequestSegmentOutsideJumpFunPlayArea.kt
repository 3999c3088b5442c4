/*
 * Makes the same refreshOutsideJumpFunPlayArea call as requestOutsideJumpFunPlayArea and returns
 * its result.
 */
package com.daltatix.yhyyb.home.game_list_v2

import com.talratra.guang.adsource.mediatomsource.GameLaunchBean

suspend fun GameListV2ViewModel.requestSegmentOutsideJumpFunPlayArea(): GameLaunchBean {
    return refreshOutsideJumpFunPlayArea()
}
