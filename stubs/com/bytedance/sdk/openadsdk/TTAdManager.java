/*
 * STAND-IN for the Pangle (CSJ) ad SDK's ad manager (com.bytedance.sdk, not served): called members only, no
 * network. A load answers at once with one placeholder ad; a test can make the next loads fail (failNextLoads).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    private int failNextLoads;

    TTAdManager() {
    }

    public void failNextLoads(int n) {
        failNextLoads = n;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                if (takeFailure()) {
                    listener.onError(40000, "no fill (stand-in)");
                    return;
                }
                TTRewardVideoAd ad = new TTRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }

            @Override
            public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
                if (takeFailure()) {
                    listener.onError(40000, "no fill (stand-in)");
                    return;
                }
                java.util.List<TTFeedAd> ads = new java.util.ArrayList<>();
                ads.add(new TTFeedAd());
                listener.onFeedAdLoad(ads);
            }
        };
    }

    private boolean takeFailure() {
        if (failNextLoads > 0) {
            failNextLoads--;
            return true;
        }
        return false;
    }

    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return "csj-token-" + adType + "-" + adSlot.getCodeId();
    }
}
