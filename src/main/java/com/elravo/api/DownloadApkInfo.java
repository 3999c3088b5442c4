package com.elravo.api;

/**
 * 下载类广告的应用信息（六要素）。
 */
public class DownloadApkInfo {
    public String appName;
    public String appVersion;
    public String developer;
    public String privacyUrl;
    public String permissionUrl;
    public String functionDescUrl;
}
