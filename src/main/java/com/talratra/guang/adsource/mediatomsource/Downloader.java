package com.talratra.guang.adsource.mediatomsource;

/**
 * 执行一个下载任务的下载器。
 */
public interface Downloader {
}
