package com.elravo.sdk.download;

/**
 * 汇川下载类广告的下载状态回调。
 */
public interface HCDownloadAdListener {
    void onDownloadStatusChanged(String url, int status);
}
