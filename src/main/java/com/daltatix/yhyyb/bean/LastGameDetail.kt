package com.daltatix.yhyyb.bean

import androidx.annotation.Keep

/**
 * @Description: 游戏详情
 */
@Keep
data class LastGameDetail(
    val activeStatus: Int = 0,
    val appClassifyStr: String = "",
    val appType: Int = 0,
    val coverUrl: String = "",
    val currentRank: Int = 0,
    val id: Int = 0,
    val inPlayNumberStr: String = "",
    val listPageClassifyStr: String = "",
    val prdId: String = "",
    val productName: String = "",
    val randomHeadUrls: List<String> = emptyList(),
    val rankOffset: Int = 0,
    val currentCheckPoint: Int = 0,
    val simpleDesc: String = "",
    val taskCountMoney: String = "",
    val videoCoverUrl: String = "",
    val star: Double = 0.0,
    val starScore: String = "",
)
