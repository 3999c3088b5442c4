/*
 * Receives skip, accept and completion callbacks for DownloadTask.Item tasks.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface DownloadTaskListener {

    boolean onTaskSkipped(DownloadTask.Item task);

    boolean onTaskAccepted(DownloadTask.Item task);

    void onTaskCompleted(DownloadTask.Item task);

}
