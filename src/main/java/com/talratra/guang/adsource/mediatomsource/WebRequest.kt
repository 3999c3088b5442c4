package com.talratra.guang.adsource.mediatomsource

import com.tencent.smtt.export.external.interfaces.WebResourceResponse

/**
 * 游戏页资源请求拦截（离线包、缓存等），返回 null 表示不拦截
 */
interface WebRequest {
    fun intercept(url: String): WebResourceResponse?
}
