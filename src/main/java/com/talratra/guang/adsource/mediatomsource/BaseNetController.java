package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

/**
 * 服务端接口的基类：地址为 服务端根地址（UrlBuilder 的设置）+ 服务名 + 路径。
 */
public abstract class BaseNetController {
    protected final Context appContext;
    protected final Context context;

    public BaseNetController(Context context) {
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.context = appContext;
    }

    public abstract String getServiceName();

    public String getBaseUrl() {
        return UrlBuilder.getHost();
    }

    public String buildRequestUrl(String path) {
        return UrlBuilder.buildUrl(getBaseUrl(), getServiceName(), path);
    }

    public String buildUrl(String path) {
        return buildRequestUrl(path);
    }

    public JsonNetRequest.Builder requestBuilder() {
        return HttpClient.newRequest(appContext);
    }
}
