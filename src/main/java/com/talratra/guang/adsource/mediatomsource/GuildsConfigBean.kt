package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/** 公会配置：说明文案，是否可创建公会及不可创建时的提示，创建公会页的地址 */
@Serializable
data class GuildsConfigBean(val explanation: String = "", val allowCreate: Boolean = false, val createTips: String = "", val createUrl: String = "")
