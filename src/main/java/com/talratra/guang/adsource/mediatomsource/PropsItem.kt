package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 用户的一个道具：图标、价格（分，0 为免费）、角标；[isUsable] 为可在游戏中使用
 */
data class PropsItem(
    val propsId: Long = 0,
    val iconUrl: String = "",
    val priceCents: Long = 0,
    val propsTag: PropsTag? = null,
    val isUsable: Boolean = false,
) {
    /** 道具角标：名称与数量 */
    data class PropsTag(val tagName: String = "", val count: Int = 0)

    companion object {
        /** 从服务端的道具项得到道具 */
        fun create(json: JSONObject): PropsItem {
            val tag = json.optJSONObject("tag")?.let { PropsTag(it.optString("name", ""), it.optInt("count", 0)) }
            return PropsItem(
                propsId = json.optLong("id", 0),
                iconUrl = json.optString("icon", ""),
                priceCents = json.optLong("price", 0),
                propsTag = tag,
                isUsable = json.optBoolean("usable", false),
            )
        }
    }
}
