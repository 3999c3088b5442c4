package com.talratra.guang.adsource.mediatomsource;

/**
 * 数盟设备状态查询结果。
 */
public interface QueryCallback {
    void onResult(boolean isSuccess, int deviceType, String cheatType);
}
