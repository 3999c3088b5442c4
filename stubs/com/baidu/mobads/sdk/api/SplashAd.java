/*
 * Stand-in for the Baidu Mobads SDK's splash ad (com.baidu.mobads.sdk.api, an ad network SDK, not
 * rebuilt here): only the bidding win/loss reports the app calls; no network.
 */
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

public class SplashAd {
    /** 竞胜回传；the stand-in sends nothing and calls no listener */
    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }

    /** 竞败回传；the stand-in sends nothing and calls no listener */
    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }
}
