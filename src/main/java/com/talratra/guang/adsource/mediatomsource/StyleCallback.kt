package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2Bean

/**
 * 首页游戏行的点击/曝光回调
 */
interface StyleCallback {
    fun onMoreClick(position: Int)
    fun onItemClick(position: Int, bean: GameV2Bean)
    fun onItemExposure(position: Int, bean: GameV2Bean)
}
