package com.elravo.sdk.business.fetchad;

import com.elravo.sdk.business.engine.AdRequest;

/**
 * 需求位请求结束的回调。
 */
public interface DemandCallBack {
    void onFinish(AdRequest request, boolean success);
}
