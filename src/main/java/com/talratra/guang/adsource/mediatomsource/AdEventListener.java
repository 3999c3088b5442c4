package com.talratra.guang.adsource.mediatomsource;

/**
 * SDK 事件回调：isError 为 true 时 message 是出错信息。
 */
public interface AdEventListener {
    void onEvent(boolean isError, String message);
}
