package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告事件回调：加载、展示、点击、关闭。
 */
public interface AdCallback {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdShowFailed(AdError error);

    void onAdClicked();

    void onAdClosed();
}
