/* STAND-IN for the Mediatom (Yd) ad SDK's bidding result upload (com.fl.saas, not served): called members only. */
package com.fl.saas.ydsdk.api;

public interface MediaExtraInfo {
    void biddingResultUpload(boolean isWinner, int price, int secondPrice);
}
