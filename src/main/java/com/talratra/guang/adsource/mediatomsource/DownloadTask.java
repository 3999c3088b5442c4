/*
 * Declares a download task contract that is also a DownloadMonitor listener, with status,
 * byte-count, path and error queries, pause, free, reset and release, and nested interfaces for
 * starting, queueing and snapshot dispatch.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadTask extends DownloadMonitor.Listener {

    interface TaskStarter {

        /**
         * start this task.
         */
        void start();

        boolean attachQueue(DownloadListener2 callback);
    }

    interface DownloadTaskListener {
        MessageSnapshot createErrorSnapshot(Throwable e);

        boolean dispatchSnapshot(MessageSnapshot messageSnapshot);

        boolean acceptsProgress(MessageSnapshot messageSnapshot);

        boolean acceptsCompletion(MessageSnapshot messageSnapshot);

        boolean acceptsPendingChange(MessageSnapshot messageSnapshot);

        Downloader getDownloader();
    }

    int getId();

    byte getStatus();

    Throwable getErrorCause();

    long getSoFarBytes();

    long getTotalBytes();

    boolean isResumable();

    String getPath();

    boolean pause();

    boolean isSuccess();

    boolean isRunning();

    void free();

    void reset();

    void release();

    /**
     * 开始下载（DownloadManager 的任务）；包装已开始任务的实现无需覆盖。
     */
    default void start() {
    }

    /**
     * 取消下载，同 {@link #pause()}。
     */
    default boolean cancel() {
        // The default cancel simply delegates to pause and returns its result, so implementations
        // needing a different cancel must override it.
        return pause();
    }

    /**
     * 队列中的一个任务项 (DownloadTaskListener 的回调参数).
     */
    interface Item {
    }
}
