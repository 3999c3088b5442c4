package com.elravo.sdk.common.net.request;

/**
 * 异步请求的结果回调（在网络线程上）。
 */
public interface NetRequestCallback {
    void onFailure(NetRequest request, NetError error);

    void onResponse(NetResponse response);
}
