package com.fl.saas.base.bidding;

/**
 * 接收竞价结果的 adapter。
 */
public interface BiddingResult {
    void biddingResult(boolean win, int biddingPrice, int secondPrice, int errorType);
}
