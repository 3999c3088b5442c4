package com.talratra.guang.adsource.mediatomsource;

/**
 * YGSdkParams 配置项（接入方实现）
 */
public interface ShumengInitListener {
    void onResult(boolean isSuccess, String shuMengId);
}
