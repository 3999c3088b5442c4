package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.offline.DownloadRequest;

public interface DownloadTaskFactory {
  /**
   * Creates one DownloadTask for each DownloadRequest it is given.
   */
  DownloadTask createTask(DownloadRequest request);
}
