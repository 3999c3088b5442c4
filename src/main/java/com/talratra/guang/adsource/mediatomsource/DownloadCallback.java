package com.talratra.guang.adsource.mediatomsource;

/**
 * 下载回调（WxProgramHelper.download 使用），即 DownloadListener2 的各回调。
 * 本应用中各回调的含义（与调用方一致）：
 * onPaused(task, soFar, total) 任务排队/开始；onCompleted(task, soFar, total) 进度；
 * onPending(task) 下载完成，task.getPath() 为文件；onProgress(task, soFar, total) 暂停；
 * onError(task, e) 失败；onCanceled(task) 同一任务已在下载（警告）。
 */
public abstract class DownloadCallback extends DownloadListener2 {
}
