package com.talratra.guang.adcore.ad.loader.config;

/**
 * 应用在某个广告平台的接入配置（appId 等），随全局配置下发。
 */
public class AdSourceIDConfig {

    /** 平台名，如 GDT、CSJ */
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    /** 0 为 Bidding，为空时按默认 */
    public Integer bidType;
}
