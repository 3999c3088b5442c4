package com.talratra.guang.adsource.mediatomsource;

/**
 * 扩展广告回调：在 AdCallback 之上加入展示信息、激励与视频事件，默认空实现。
 */
public interface ExtAdCallback extends AdCallback {
    default void onAdClosedInfo(AdInfo2 adInfo) {
    }

    default void onStimulateSuccess() {
    }

    default void onVideoFinish() {
    }

    default void onAdExtraReward(ExtraRewardInfo rewardInfo) {
    }

    default void onAdShowedInfo(AdInfo2 adInfo) {
    }

    default void onStimulateSuccessInfo(ExtraRewardInfo rewardInfo) {
    }

    default void onAdShowFailedWithError(AdError error) {
    }

    default void onStimulateFail(AdError error) {
    }

    default void onAdShowFailed() {
    }

    default void onSkippedVideo() {
    }
}
