package com.elravo.api;

/**
 * 媒体方自定义的下载二次确认。
 */
public interface IDownloadConfirmListener {
    /** 弹出确认；用户确认后调用 confirm.run()。 */
    void onDownloadConfirm(DownloadApkInfo info, Runnable confirm);
}
