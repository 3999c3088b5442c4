/*
 * GameInfo holds one game entry, with one field set for several screens: the game list, the CPL
 * guide popup, the guild tournament banner and outbound-page tracking. Each screen fills only its
 * own fields and leaves the rest at their defaults. The reporting accessors map tracking names
 * onto these fields, and price formats income on each read.
 */
package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when a key is missing; ids default to -1 and
 * counts and amounts to 0.
 */
@Serializable
data class GameInfo(
    val beginTimeStr: String = "",
    val minute: Int = -1,
    val bannerPictureId: Long = -1,
    val bannerPictureName: String = StringHelper.fetchValue("34yu35ad"),
    val bannerUrl: String = "",
    val classifyList: List<ClassifyInfo> = emptyList(),
    val iconPictureId: Long = -1,
    val iconPictureName: String = StringHelper.fetchValue("34yu35ad"),
    val iconUrl: String = "",
    val posterPictureId: Long = -1,
    val posterPictureName: String = StringHelper.fetchValue("34yu35ad"),
    val posterUrl: String = "",
    val backgroundPictureId: Long = -1,
    val backgroundPictureName: String = StringHelper.fetchValue("34yu35ad"),
    val backgroundUrl: String = "",
    val rotatingColor: String = StringHelper.fetchValue("FVFQUV5fVA=="),
    val id: Long = -1L,
    val income: Float = 0f,
    val incomeStr: String = "",
    val leftDays: Int = 0,
    val packageName: String = "",
    val periodId: Long = -1,
    val periodNum: Int = 0,
    val prdId: String = "",
    val productName: String = "",
    val simpleDesc: String = "",
    val star: Double = 0.0,
    val starScore: String = "",
    val rotatingUrl: String = "",
    val rotatingPictureId: Int = -1,
    val rotatingPictureName: String = StringHelper.fetchValue("34yu35ad"),
    // CPL 游戏引导弹窗（ProductListModel.productList）的字段
    val gameId: Long = -1L,
    val sortIndex: Int = 0,
    val imageUrl: String = "",
    val name: String = "",
    val subTitle: String = "",
    val money: String = "",
    val score: Double = 0.0,
    val scoreText: String = "",
    // 公会赛事 banner（GuildTournamentBannerDelegate）的字段：点击跳转地址，上报模块用的专题/锁定/开放状态
    val jumpUrl: String = "",
    val special: Boolean = false,
    val locked: Boolean = false,
    val open: Boolean = false,
    // 外跳页埋点读取的游戏类型、时间与来源
    val type: Int = 0,
    val time: Long = 0L,
    val source: String = "",
) {
    /** 埋点用：游戏类型、排序位置、所在分类页签、游戏名、游戏 id、来源 */
    fun gameType(): Int = type
    // rank widens position, so sortIndex 3 gives rank 3L.
    fun rank(): Long = position().toLong()
    fun position(): Int = sortIndex
    // Only the first classify entry counts; an empty list yields an empty string.
    fun tabName(): String = classifyList.firstOrNull()?.classifyName ?: ""
    // The tracked name is productName, not the CPL name field.
    fun itemName(): String = productName
    // The tracked id is id, not gameId, so CPL entries that set only gameId report -1.
    fun reportId(): Long = id
    fun reportArea(): String = source

    /** 奖励金额，不带单位（incomeStr 带单位） */
    fun getRewardAmount(): String = MoneyFormatter.format(income)

    // A getter with no backing field, so it is computed from income on every read and is not part
    // of the serialized form.
    val price: String
        get() = getRewardAmount()

    // Elements of classifyList.
    @Serializable
    data class ClassifyInfo(
        val classifyId: Long = -1,
        val classifyName: String = "",
        val classifyType: Int = 0
    )
}
