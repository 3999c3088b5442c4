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
        return (adSlot, listener) -> {
            if (failNextLoads > 0) {
                failNextLoads--;
                listener.onError(40000, "no fill (stand-in)");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        };
    }

    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return "csj-token-" + adType + "-" + adSlot.getCodeId();
    }
}
