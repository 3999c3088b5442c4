package com.elravo.api;

import androidx.annotation.Nullable;

/**
 * 取下载应用信息的回调；没有时为 null。
 */
public interface IFetchDownloadApkInfoCallback {
    void onFinish(@Nullable DownloadApkInfo info);
}
