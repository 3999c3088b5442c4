package com.talratra.guang.adsource.mediatomsource;

import java.io.File;

public interface DownloadCallback2 {
    void onProgress(int progress, int totalProgress);

    void onFinished(boolean success, File file);
}
