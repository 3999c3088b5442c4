package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable
import org.json.JSONArray
import org.json.JSONObject

/**
 * 奖励信息
 *
 * @param showWindows  是否是弹窗展示
 * @param currentRank  当前段位
 * @param randomInfoList 奖励随机范围
 */
@Serializable
data class RewardInfo(
    val amount: Amount? = null,
    val redBag: RedBag? = null,
    val showWindows: Boolean = false,
    val currentRank: Int = 0,
    val randomInfoList: List<RandomInfo> = listOf()
) {
    @Serializable
    data class Amount(val amount: Double = 0.0)

    @Serializable
    data class RedBag(
        val amount: Int = 0,
        val redBagName: String = "",
        val tag: String = "", // 标签
    )

    companion object {
        fun parse(jsonObject: JSONObject?): RewardInfo? {
            if (jsonObject != null) {
                val optBoolean =
                    jsonObject.optBoolean(com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue(""))
                val optInt =
                    jsonObject.optInt(com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue(""),
                        0)

                val random = mutableListOf<RandomInfo>()
                val randomInfoList: JSONArray? =
                    jsonObject.optJSONArray(com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue(""))
                if (randomInfoList != null && randomInfoList.length() > 0) {
                    for (i in 0 until randomInfoList.length()) {
                        RandomInfo.parse(randomInfoList.optJSONObject(i))?.run {
                            random.add(this)
                        }
                    }
                }

                return RewardInfo(showWindows = optBoolean, currentRank = optInt, randomInfoList = random)
            }

            return null
        }
    }
}
