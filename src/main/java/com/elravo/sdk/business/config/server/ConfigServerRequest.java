package com.elravo.sdk.business.config.server;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.common.net.request.NetRequest;

/**
 * 组装发往配置服务的请求：带上广告位与会话头，并记下发起时间（key_start_time）。
 */
public class ConfigServerRequest {

    @NonNull
    private final AdRequest adRequest;
    @Nullable
    private final String tag;

    public ConfigServerRequest(@NonNull AdRequest adRequest, @Nullable String tag) {
        this.adRequest = adRequest;
        this.tag = tag;
    }

    /**
     * @param url     配置服务地址（来自下发配置）
     * @param gzip    是否声明接受 gzip
     * @param body    请求体
     * @param post    true 用 POST，否则 GET
     */
    @NonNull
    public NetRequest buildRequest(@NonNull String url, boolean gzip, @Nullable String body, boolean post) {
        NetRequest request = new NetRequest(url, post, body);
        request.getHeaders().put("X-Slot-Key", adRequest.getSlotKey());
        if (adRequest.getSessionId() != null) {
            request.getHeaders().put("X-Session-Id", adRequest.getSessionId());
        }
        if (gzip) {
            request.getHeaders().put("Accept-Encoding", "gzip");
        }
        if (tag != null) {
            request.getRequestData().put("tag", tag);
        }
        request.getRequestData().put("key_start_time", SystemClock.uptimeMillis());
        return request;
    }
}
