/*
 * Base listener for a download task's lifecycle. Subclasses must handle pending, progress, pause,
 * completion, error and cancel. The pre-start, connected, warn and retry callbacks default to
 * doing nothing.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.liulishuo.filedownloader.util.FileDownloadLog;

public abstract class DownloadListener2 {

    /**
     * The priority argument is not stored; this constructor only logs a warning through
     * FileDownloadLog.
     */
    public DownloadListener2(int callbackListenerPriority) {
        FileDownloadLog.w(this, "not handle priority any more");
    }

    public DownloadListener2() {
    }

    public void onPreStart(final DownloadTask task) throws Throwable {
    }


    public abstract void onPending(DownloadTask task);

    public void onConnected(final DownloadTask task, final String etag, final boolean isContinue,
            final int soFarBytes, final int totalBytes) {
    }


    public abstract void onError(final DownloadTask task, final Throwable e);

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isLargeFileSupported() {
        return false;
    }


    public abstract void onProgress(final DownloadTask task, final int soFarBytes,
            final int totalBytes);

    public abstract void onPaused(final DownloadTask task, final int soFarBytes,
            final int totalBytes);


    public abstract void onCompleted(final DownloadTask task, final int soFarBytes,
            final int totalBytes);


    public void onWarn(DownloadTask task, Throwable e, final int soFarBytes, final int totalBytes) {
    }

    public void onRetry(final DownloadTask task) {
    }


    public abstract void onCanceled(DownloadTask task);
}
