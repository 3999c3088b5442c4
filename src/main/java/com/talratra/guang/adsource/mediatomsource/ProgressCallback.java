package com.talratra.guang.adsource.mediatomsource;

/**
 * 进度回调
 */
public interface ProgressCallback {

    /**
     * 完成
     */
    void complete();

    /**
     * 完成
     */
    void complete(String path);

    /**
     * 设置进度信息
     * @param progress 进度
     */
    void setProgressData(String progress);

}
