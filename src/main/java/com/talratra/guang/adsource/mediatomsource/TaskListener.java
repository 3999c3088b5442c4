package com.talratra.guang.adsource.mediatomsource;

/**
 * SDK 任务结果监听（任务 0：设备激活）
 */
public interface TaskListener {
    void onResult(DeviceActivateBean result);
}
