package com.talratra.guang.adsource.mediatomsource;

/**
 * 接口地址的拼接，见 {@link UrlBuilder#buildUrl}。
 */
public final class NetInfoProvider {

    private NetInfoProvider() {
    }

    /** 接口地址：根地址 + 服务名 + 路径 */
    public static String buildUrl(String baseUrl, String serviceName, String path) {
        return UrlBuilder.buildUrl(baseUrl, serviceName, path);
    }
}
