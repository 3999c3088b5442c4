/*
 * STAND-IN for the Kuaishou ad SDK (com.kwad.sdk, not served): called members only, no network.
 * A load answers at once with one placeholder ad; a test can make the next loads fail (failNextLoads).
 */
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {

    private static volatile boolean started;
    private static volatile int failNextLoads;
    private static final KsLoadManager LOAD_MANAGER = new StandInLoadManager();

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        return config != null && config.appId != null;
    }

    public static void start() {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static void setPersonalRecommend(boolean enable) {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /** test control: the next n loads answer onError */
    public static void failNextLoads(int n) {
        failNextLoads = n;
    }

    private static boolean failLoad() {
        if (failNextLoads > 0) {
            failNextLoads--;
            return true;
        }
        return false;
    }

    private static final class StandInLoadManager implements KsLoadManager {
        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            if (failLoad()) {
                listener.onError(40003, "no fill (stand-in)");
                return;
            }
            java.util.List<KsFullScreenVideoAd> list = new java.util.ArrayList<>();
            list.add(new StandInPageAd());
            listener.onFullScreenVideoAdLoad(list);
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            if (failLoad()) {
                listener.onError(40003, "no fill (stand-in)");
                return;
            }
            java.util.List<KsInterstitialAd> list = new java.util.ArrayList<>();
            list.add(new StandInPageAd());
            listener.onInterstitialAdLoad(list);
        }

        @Override
        public void loadDrawAd(KsScene scene, DrawAdListener listener) {
            if (failLoad()) {
                listener.onError(40003, "no fill (stand-in)");
                return;
            }
            java.util.List<KsDrawAd> list = new java.util.ArrayList<>();
            list.add(new StandInFeedAd());
            listener.onDrawAdLoad(list);
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            if (failNextLoads > 0) {
                failNextLoads--;
                listener.onError(40003, "no fill (stand-in)");
                return;
            }
            java.util.List<KsFeedAd> list = new java.util.ArrayList<>();
            list.add(new StandInFeedAd());
            listener.onFeedAdLoad(list);
        }


        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            if (failNextLoads > 0) {
                failNextLoads--;
                listener.onError(40003, "no fill (stand-in)");
                return;
            }
            java.util.List<KsRewardVideoAd> list = new java.util.ArrayList<>();
            list.add(new StandInRewardVideoAd(scene != null ? scene.posId : 0));
            listener.onRewardVideoAdLoad(list);
        }
    }
}
