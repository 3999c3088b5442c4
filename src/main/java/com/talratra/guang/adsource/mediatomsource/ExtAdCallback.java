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

    /** 广告源报告的错误（展示前发现广告不可用等），按展示失败处理 */
    default void onAdError(AdError error) {
        onAdShowFailed(error);
    }

    /** 带错误码的加载失败，按 onAdFailed(原因) 处理 */
    default void onAdFailedWithError(AdError error) {
        onAdFailed(error != null ? error.getMessage() : null);
    }
}
