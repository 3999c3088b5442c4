package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2Bean

/**
 * 237 样式游戏行的事件：点击、曝光游戏，点击“更多”打开对应的二级 tab
 */
interface GameListCallback {
    fun onItemClick(position: Int, game: GameV2Bean)

    fun onItemExposed(position: Int, game: GameV2Bean)

    fun openTab(tabType: Int)
}
