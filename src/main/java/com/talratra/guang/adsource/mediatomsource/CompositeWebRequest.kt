package com.talratra.guang.adsource.mediatomsource

import com.tencent.smtt.export.external.interfaces.WebResourceResponse

/**
 * 按顺序交给各个 [WebRequest]，第一个拦截到的结果为准；都不拦截时返回 null（走网络）
 */
class CompositeWebRequest(private val requests: List<WebRequest>) : WebRequest {
    override fun intercept(url: String): WebResourceResponse? = requests.firstNotNullOfOrNull { it.intercept(url) }
}
