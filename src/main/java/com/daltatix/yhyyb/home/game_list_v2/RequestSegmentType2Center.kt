/*
 * Like requestSegmentCenter, but calls refreshCenter with arguments 2 and 5 instead.
 */
package com.daltatix.yhyyb.home.game_list_v2

import com.daltatix.yhyyb.bean.GameV2CenterBean

suspend fun GameListV2ViewModel.requestSegmentType2Center(): GameV2CenterBean {
    return refreshCenter(2, 5)
}
