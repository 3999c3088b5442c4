package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2Bean
import kotlinx.serialization.Serializable

/**
 * 短视频流的一条视频：视频地址、位置、点赞数/是否已赞，以及视频推荐的游戏
 */
@Serializable
data class SignInRequest(
    val itemId: String = "",
    val itemType: Int = 0,
    val videoUrl: String = "",
    val coverUrl: String = "",
    val position: Int = 0,
    val sourceType: Int = 0,
    var likeCount: Int = 0,
    var liked: Boolean = false,
    val gameBean: GameV2Bean? = null,
)
