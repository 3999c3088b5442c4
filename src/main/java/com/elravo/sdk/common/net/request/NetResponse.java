package com.elravo.sdk.common.net.request;

import okhttp3.ResponseBody;

/**
 * 请求的响应：状态码与响应体（由回调方读取一次）。
 */
public class NetResponse {
    private final NetRequest request;
    private final int code;
    private final ResponseBody body;

    public NetResponse(NetRequest request, int code, ResponseBody body) {
        this.request = request;
        this.code = code;
        this.body = body;
    }

    public NetRequest getRequest() {
        return request;
    }

    public int getCode() {
        return code;
    }

    public ResponseBody getBody() {
        return body;
    }
}
