/*
 * STAND-IN for the Sigmob ad SDK's reward video (com.sigmob, not served): no network, and the SDK's own
 * player page is not rebuilt. A load answers at once (or with the error a test set through
 * WindAds.failNextLoads); show answers in the SDK's order: play start, play end, rewarded, closed.
 */
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAdError error = WindAds.nextLoadError();
        if (error != null) {
            listener.onRewardAdLoadError(error, request.placementId);
            return;
        }
        ready = true;
        listener.onRewardAdLoadSuccess(request.placementId);
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(HashMap<String, String> options) {
        if (!ready) {
            listener.onRewardAdPlayError(new WindAdError(600200, "not ready (stand-in)"), request.placementId);
            return;
        }
        ready = false;
        String id = request.placementId;
        listener.onRewardAdPlayStart(id);
        listener.onRewardAdPlayEnd(id);
        listener.onRewardAdRewarded(new WindRewardInfo(true), id);
        listener.onRewardAdClosed(id);
    }

    public void destroy() {
        ready = false;
    }
}
