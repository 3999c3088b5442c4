package com.talratra.guang.adsource.mediatomsource

import android.net.Uri

/**
 * 在文本（通常是链接）后附加查询参数；已有同名参数时保留原值。
 */
object ParamFormatter {
    fun format(base: String, params: Map<String, String>): String {
        if (base.isEmpty() || params.isEmpty()) return base
        val uri = Uri.parse(base)
        val builder = uri.buildUpon()
        for ((key, value) in params) {
            if (key.isNotEmpty() && uri.getQueryParameter(key) == null) {
                builder.appendQueryParameter(key, value)
            }
        }
        return builder.build().toString()
    }
}
