package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告源加载器（各 SDK 的 Loader）上报事件用的回调：在 {@link ExtAdCallback} 之上加入 SDK 回调的各种叫法，
 * 都落到 AdCallback / ExtAdCallback 的对应事件上。
 */
public interface AdLoadListener extends ExtAdCallback {

    /** 加载失败（不带原因） */
    default void onAdFailed() {
        onAdFailed(null);
    }

    default void onAdDisplayed() {
        onAdShowed();
    }

    /** 关闭开始（关闭动画前），随后会有 onAdClosed */
    default void onAdClosing() {
    }

    default void onAdCloseStart() {
        onAdClosing();
    }

    /** 开屏/插屏播放完毕，随后会有 onAdClosed */
    default void onAdFinished() {
    }

    /** 激励视频页面关闭，随后会有 onAdClosed */
    default void onPageDismissed() {
    }

    default void onVideoFinished() {
        onVideoFinish();
    }

    default void onPlayEnd() {
        onVideoFinish();
    }

    default void onRewardFinished() {
        onRewardFinish();
    }

    default void onRewarded() {
        onRewardFinish();
    }
}
