/* STAND-IN for the Kuaishou ad SDK's reward video ad (com.kwad.sdk, not served). */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public interface KsRewardVideoAd {

    boolean isAdEnable();

    int getECPM();

    Map<String, Object> getMediaExtraInfo();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();

        default void onRewardVerify(Map<String, Object> extraMap) {
        }

        default void onVideoSkipToEnd(long playDuration) {
        }

        default void onExtraRewardVerify(int extraRewardType) {
        }

        default void onRewardStepVerify(int taskType, int currentTaskStatus) {
        }
    }
}
