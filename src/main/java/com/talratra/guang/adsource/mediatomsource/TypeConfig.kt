/*
 * Holds one business type code. fromJson builds it from a JSONObject, and toString joins a fetched
 * label with the code.
 */
package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 业务类型配置
 */
data class TypeConfig(
    val type: Int
) {
    override fun toString(): String {
        return StringHelper.fetchValue("c09fQ39YX1BoWUdiTkhcGkFBRlIL") + type + ")"
    }

    companion object {
        // 缺少该字段时 type 取 3
        fun fromJson(obj: JSONObject?): TypeConfig? {
            // Null input yields null, not a config with type 3.
            if (obj == null) return null
            return TypeConfig(
                type = obj.optInt(StringHelper.fetchValue("Qk5GUg=="), 3)
            )
        }
    }
}
