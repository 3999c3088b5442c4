package com.talratra.guang.adcore.ad.loader.config;

/**
 * 产品位 productID 到物理位 positionId 的映射。
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
