package com.talratra.guang.adsource.mediatomsource

import org.json.JSONArray
import org.json.JSONObject

/**
 * 奖励信息
 *
 * @param showWindows  是否是弹窗展示
 * @param currentRank  当前段位
 * @param randomInfoList 奖励随机范围
 */
data class RewardInfo(
    val showWindows: Boolean = false,
    val currentRank: Int = 0,
    val randomInfoList: List<RandomInfo> = listOf()
) {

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

                return RewardInfo(optBoolean, optInt, random)
            }

            return null
        }
    }
}
