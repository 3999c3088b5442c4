package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2Bean

/**
 * 首页轮播 banner：type 5 为游戏（game），6 为外跳商品（product）；color 为该页的主题色
 */
data class BannerBean(
    val type: Int = 0,
    val color: String = "",
    val imageUrl: String = "",
    val game: GameV2Bean? = null,
    val product: ProductInfo? = null
)
