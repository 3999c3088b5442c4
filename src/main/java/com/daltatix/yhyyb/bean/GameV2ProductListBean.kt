package com.daltatix.yhyyb.bean

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * 精简首页（Oasas）游戏列表；缺省为空列表
 */
@Keep
@Serializable
data class GameV2ProductListBean(
    val products: List<GameV2Bean> = emptyList(),
)
