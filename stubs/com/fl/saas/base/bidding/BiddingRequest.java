/*
 * STAND-IN for the Mediatom (Yd) ad SDK's server-side bidding request (com.fl.saas, not served): no network.
 * reqSdkBidAd calls onStart and then onFailed at once (no bid).
 */
package com.fl.saas.base.bidding;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.config.exception.YdError;

public class BiddingRequest {

    public interface BiddingLoadEvent {
        void onFailed(YdError error);

        void onStart();

        void onSucc(@NonNull AdSource adSource, Object object);
    }

    private final BiddingLoadEvent event;

    public BiddingRequest(String key, Context context, BiddingLoadEvent event) {
        this.event = event;
    }

    public void reqSdkBidAd(int adType, AdPlace adPlace) {
        event.onStart();
        event.onFailed(YdError.create(20403, "no bid"));
    }
}
