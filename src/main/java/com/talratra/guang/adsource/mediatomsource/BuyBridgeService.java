package com.talratra.guang.adsource.mediatomsource;

/**
 * 订单查询服务
 */
public interface BuyBridgeService extends AppService, PointQueryable {
}
