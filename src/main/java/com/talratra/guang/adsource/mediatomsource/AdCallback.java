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

    /** 激励视频：广告源确认奖励 */
    default void onRewardFinish() {
    }
}
