/*
 * Stand-in for the Baidu Mobads SDK's express (template-rendered) feed ad (com.baidu.mobads.sdk.api,
 * an ad network SDK, not rebuilt here): only the bidding win/loss reports the app calls; no network.
 */
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

public interface ExpressResponse {
    /** 竞胜回传 */
    void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener);

    /** 竞败回传 */
    void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener);
}
