package com.elravo.sdk.business.bidding;

import com.elravo.sdk.business.adn.BaseAdn;

/**
 * adn 取价结束（成功、失败或超时）的回调。
 */
public interface PriceCallBack {
    void onPriceReady(BaseAdn adn);
}
