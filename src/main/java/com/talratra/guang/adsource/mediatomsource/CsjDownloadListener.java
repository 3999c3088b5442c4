package com.talratra.guang.adsource.mediatomsource;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 穿山甲广告的应用下载进度：写入加载器的日志
 */
public class CsjDownloadListener implements TTAppDownloadListener {
    private final BaseAdLoader loader;

    public CsjDownloadListener(BaseAdLoader loader) {
        this.loader = loader;
    }

    private void log(String msg) {
        Logger4.info(loader.logTag, "CSJ download " + msg);
    }

    @Override
    public void onIdle() {
        log("idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        log("active " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        log("paused " + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        log("failed " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        log("finished " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        log("installed " + appName);
    }
}
