/*
 * Bundles the data for one ad request: an immutable unit id set by the constructor, a mutable ecpm
 * value and layer-chain reference, and four public string key constants.
 */
package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告请求配置
 */
public class AdRequestConfig {

    public final static String compareGroupLoadNext = "COMPARE_GROUP_LOAD_NEXT";
    public final static String compareGroupCompareEcpm = "COMPARE_GROUP_COMPARE_ECPM";
    public final static String compareBiddingGroupEcpmType = "COMPARE_BIDDING_GROUP_ECPM_TYPE";
    public final static String uploadAdUnitEventType = "UPLOAD_AD_UNIT_REQUEST_EVENT_TYPE";
    public AbstractAdLayerChain config;
    public final String unitId;
    public double ecpm;

    public AdRequestConfig(String unitId) {
        this.unitId = unitId;
    }

}
