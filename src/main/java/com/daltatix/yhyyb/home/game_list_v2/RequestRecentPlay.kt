/*
 * Suspending extension that returns refreshRecentPlay's result, passing a null through when it
 * yields none.
 */
package com.daltatix.yhyyb.home.game_list_v2

import com.talratra.guang.adsource.mediatomsource.GameListItem

suspend fun GameListV2ViewModel.requestRecentPlay(): GameListItem? {
    return refreshRecentPlay()
}
