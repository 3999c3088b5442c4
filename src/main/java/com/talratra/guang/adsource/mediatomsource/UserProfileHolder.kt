package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/**
 * 本地持久化的用户状态快照（由 UserProfile2 生成，JSON 存在 AdRewardManager 的存储中）。
 */
@Serializable
data class UserProfileHolder(
    var userCode: String = "",
    var externalInfo: Map<String, String> = emptyMap(),
    var balance: Double = 0.0,
    var totalType: String = "",
    var limitType: String = "",
    var status: String = "",
    var statusText: String = "",
    var aliCode: String = "",
    var extraText: String = "",
    var extraData: String = "",
    /** 限时奖励是否生效 */
    var active: Boolean = false,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var count: Int = 0,
    /** 最近一次保存时间 */
    var updatedAt: Long = 0L,
    var restricted: Boolean = false,
    var profileFlag: Boolean = false,
    /** 为 true 时走精简首页 */
    var rewardAccess: Boolean = false
)
