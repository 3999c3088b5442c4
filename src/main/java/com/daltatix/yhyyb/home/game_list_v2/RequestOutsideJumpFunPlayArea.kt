package com.daltatix.yhyyb.home.game_list_v2

import com.talratra.guang.adsource.mediatomsource.OutsideJumpFunPlayAreaBean

/**
 * Suspends on refreshOutsideJumpFunPlayArea and returns its result unchanged.
 */
suspend fun GameListV2ViewModel.requestOutsideJumpFunPlayArea(): OutsideJumpFunPlayAreaBean {
    return refreshOutsideJumpFunPlayArea()
}
