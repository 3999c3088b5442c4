/* STAND-IN for the Noah (HuiChuan) ad SDK's interstitial (com.elravo.api, not served): getAd answers at once with a
 * placeholder (onAdLoaded), or onAdError when NoahAd.failNextLoads was set; show() reports onAdShown; no network. */
package com.elravo.api;

import android.content.Context;

public class InterstitialAd extends NoahAd {

    public interface AdListener {
        void onAdShown(InterstitialAd ad);

        void onAdClicked(InterstitialAd ad);

        void onAdClosed(InterstitialAd ad);

        void onAdLoaded(InterstitialAd ad);

        void onAdError(AdError error);
    }

    private final AdListener listener;

    private InterstitialAd(String slotKey, AdListener listener) {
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
        listener.onAdLoaded(new InterstitialAd(slotKey, listener));
    }

    public void show() {
        listener.onAdShown(this);
    }
}
