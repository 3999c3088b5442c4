package com.talratra.guang.adsource.mediatomsource;

/**
 * 按物理位（或场景位）发起的广告请求，用于缓存池预加载与容器展示。
 */
public class PoolAdRequest extends AdPositionParams {

    public PoolAdRequest(String positionId) {
        super(positionId);
    }
}
