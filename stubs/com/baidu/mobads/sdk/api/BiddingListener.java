/*
 * Stand-in for the Baidu Mobads SDK's bidding-report callback (com.baidu.mobads.sdk.api, an ad
 * network SDK, not rebuilt here): the result of a win/loss report sent by biddingSuccess/biddingFail.
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean result, String message, HashMap<String, Object> extraData);
}
