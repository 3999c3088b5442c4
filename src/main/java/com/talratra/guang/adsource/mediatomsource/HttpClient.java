package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

/**
 * 发往应用服务端的 JSON 请求的入口
 */
public final class HttpClient {

    private HttpClient() {
    }

    public static JsonNetRequest.Builder newRequest(Context context) {
        return new JsonNetRequest.Builder(context, null);
    }

    /** 同 {@link #newRequest(Context)} */
    public static JsonNetRequest.Builder builder(Context context) {
        return newRequest(context);
    }
}
