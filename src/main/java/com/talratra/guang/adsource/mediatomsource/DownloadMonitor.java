package com.talratra.guang.adsource.mediatomsource;

/**
 * 下载监控：下载任务实现 Listener，以便被统一监控。
 */
public final class DownloadMonitor {

    private DownloadMonitor() {
    }

    /**
     * 被监控的下载任务。
     */
    public interface Listener {
    }
}
