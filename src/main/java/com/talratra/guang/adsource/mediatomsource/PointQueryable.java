package com.talratra.guang.adsource.mediatomsource;

/**
 * 订单/积分查询能力
 */
public interface PointQueryable {
}
