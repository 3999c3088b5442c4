/*
 * Holds one shared Json instance that skips unknown keys and parses leniently.
 */
package com.daltatix.yhyyb.utils

import kotlinx.serialization.json.Json

object KotlinxSerializationUtils {

    val json: Json = Json {
        // 对构建器打开两个配置开关
            ignoreUnknownKeys = true
            isLenient = true
        }

}
