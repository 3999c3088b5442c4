/*
 * STAND-IN for the Sigmob ad SDK's interstitial (com.sigmob, not served): no network, and the SDK's own
 * page is not rebuilt. A load answers at once (or with the error a test set through WindAds.failNextLoads);
 * show answers in the SDK's order: show, closed.
 */
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

public class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;
    private boolean ready;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAdError error = WindAds.nextLoadError();
        if (error != null) {
            listener.onInterstitialAdLoadError(error, request.placementId);
            return;
        }
        ready = true;
        listener.onInterstitialAdLoadSuccess(request.placementId);
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(HashMap<String, String> options) {
        if (!ready) {
            listener.onInterstitialAdShowError(new WindAdError(600200, "not ready (stand-in)"), request.placementId);
            return;
        }
        ready = false;
        listener.onInterstitialAdShow(request.placementId);
        listener.onInterstitialAdClosed(request.placementId);
    }

    public void destroy() {
        ready = false;
    }
}
