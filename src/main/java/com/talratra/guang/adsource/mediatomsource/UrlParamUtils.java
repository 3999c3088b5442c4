package com.talratra.guang.adsource.mediatomsource;

import android.net.Uri;

import java.util.Map;

/**
 * URL 参数拼接
 */
public final class UrlParamUtils {

    private UrlParamUtils() {
    }

    /** 把参数（编码后）追加到 url 的查询串，已有参数保留；null 值跳过 */
    public static String appendParams(String url, Map<String, String> params) {
        if (url == null) {
            return null;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
