package com.talratra.guang.adsource.mediatomsource;

/**
 * 失败回调
 */
public interface FailureCallback {
    void onFailure(BuyFailure buyFailure);
}
