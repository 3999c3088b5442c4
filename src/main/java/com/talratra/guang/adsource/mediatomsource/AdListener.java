package com.talratra.guang.adsource.mediatomsource;

/**
 * 防沉迷限制触发后的退出回调
 */
public interface AdListener {
    void onClose();
}
