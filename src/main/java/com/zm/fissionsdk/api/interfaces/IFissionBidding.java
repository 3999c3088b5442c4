package com.zm.fissionsdk.api.interfaces;

/**
 * 裂变广告的竞价结果回传。
 */
public interface IFissionBidding {
    /** 竞败：胜出价格（分）与原因 */
    void onBidFail(String winPrice, String reason);
}
