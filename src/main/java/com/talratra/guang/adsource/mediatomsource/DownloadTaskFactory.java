package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.offline.DownloadRequest;

public interface DownloadTaskFactory {
  /**
   * Creates one Downloader for each DownloadRequest it is given.
   */
  Downloader createTask(DownloadRequest request);
}
