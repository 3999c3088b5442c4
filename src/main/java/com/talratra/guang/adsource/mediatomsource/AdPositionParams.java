package com.talratra.guang.adsource.mediatomsource;

/**
 * AdWorker 的广告位参数：产品位 ID 或物理位 ID（由 AdWorker 自行区分）。
 */
public class AdPositionParams {

    private final String positionId;

    public AdPositionParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    @Override
    public String toString() {
        return "positionId：" + positionId;
    }
}
