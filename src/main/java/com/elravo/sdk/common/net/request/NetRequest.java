package com.elravo.sdk.common.net.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个 HTTP 请求：地址、方法、请求体与随请求携带的本地数据（如发起时间）。
 */
public class NetRequest {
    @NonNull
    private final String url;
    private final boolean post;
    @Nullable
    private final String body;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, Object> requestData = new HashMap<>();

    public NetRequest(@NonNull String url, boolean post, @Nullable String body) {
        this.url = url;
        this.post = post;
        this.body = body;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public boolean isPost() {
        return post;
    }

    @Nullable
    public String getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** 只在本地使用、不发送的数据 */
    public Map<String, Object> getRequestData() {
        return requestData;
    }
}
