package com.talratra.guang.adsource.mediatomsource

import org.jsoup.Connection
import org.jsoup.Jsoup

/**
 * 拉取并解析html页面（jsoup）
 */
object HtmlLoader {
    @JvmStatic
    fun connect(url: String): Connection = Jsoup.connect(url)
}
