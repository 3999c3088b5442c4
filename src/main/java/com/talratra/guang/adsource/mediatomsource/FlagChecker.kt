package com.talratra.guang.adsource.mediatomsource

/**
 * 服务端配置开关：配置（LocalCacheStore 中保存的 JSON 配置）里有 key 且其值为 value 时为开
 */
object FlagChecker {

    @JvmStatic
    fun check(key: String, value: String): Boolean {
        val config = LocalCacheStore.getInstance().jsonConfig
        return config.has(key) && config.optString(key) == value
    }
}
