/*
 * Holds one user's profile for kotlinx serialization: account IDs, VIP timing, quota and audit
 * switches; isVipActive combines vip, lastUpdateVipTime and leftTime with the current clock.
 */
package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a field gives an empty string, zero,
 * false or an empty map.
 */
@Serializable
data class UserProfile(
    val userClass: String = "",
    val userSceneMap: Map<String, String> = HashMap(),
    val redBagQuota: Double = 0.0,
    var headPortrait: String = "",
    var nickname: String = "",
    var weixinOpenId: String = "", // 微信账号唯一标识
    var weixinUnionId: String = "", // 微信账号在公众号下唯一标识
    var aliUserId: String = "", // 支付宝账号唯一标识
    val embeddedPrdId: String = "", // 嵌入产品ID
    val embeddedProductName: String = "",
    var vip: Boolean = false,
    var leftTime: Long = 0, // 会员有效时长
    var remainFreeAdTime: Long = 0,
    var vipType: Int = 0,
    var lastUpdateVipTime: Long = 0,
    val auditSwitch: Boolean = false, // 是否开启审核
    val appStoreAuditSwitch: Boolean = false,
    val oasas: Boolean = false,
) {
    // 计算vip是否生效
    fun isVipActive(): Boolean {
        // Times are read as milliseconds; e.g. lastUpdateVipTime 1000 with leftTime 500 stays
        // active through 1500, and vip false is always inactive.
        return vip && System.currentTimeMillis() - lastUpdateVipTime <= leftTime
    }
}
