/* STAND-IN for the Noah (HuiChuan) ad SDK's rewarded / full-screen video (com.elravo.api, not served): getAd answers
 * at once with a placeholder (onAdLoaded), or onAdError when NoahAd.failNextLoads was set; show() plays through at
 * once in the SDK's order (shown, video start, video end, rewarded, closed); no network. */
package com.elravo.api;

import android.content.Context;

public class RewardedVideoAd extends NoahAd {

    public interface AdListener {
        void onAdShown(RewardedVideoAd ad);

        void onAdClicked(RewardedVideoAd ad);

        void onAdClosed(RewardedVideoAd ad);

        void onAdLoaded(RewardedVideoAd ad);

        void onAdError(AdError error);

        void onVideoStart(RewardedVideoAd ad);

        void onVideoEnd(RewardedVideoAd ad);

        void onRewarded(RewardedVideoAd ad);
    }

    private final AdListener listener;

    private RewardedVideoAd(String slotKey, AdListener listener) {
        super(slotKey);
        this.listener = listener;
    }

    public static void getAd(Context context, String slotKey, AdListener listener) {
        if (listener == null) {
            return;
        }
        if (takeFailure()) {
            listener.onAdError(noFill());
            return;
        }
        listener.onAdLoaded(new RewardedVideoAd(slotKey, listener));
    }

    public void show() {
        listener.onAdShown(this);
        listener.onVideoStart(this);
        listener.onVideoEnd(this);
        listener.onRewarded(this);
        listener.onAdClosed(this);
    }
}
