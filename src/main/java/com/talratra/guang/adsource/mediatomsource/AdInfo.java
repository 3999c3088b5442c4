package com.talratra.guang.adsource.mediatomsource;

/**
 * 已加载广告的基本信息：广告源、代码位、价格与广告类型。
 */
public class AdInfo {

    private final String sourceType;
    private final String positionId;
    private final double ecpm;
    private final int adType;

    public AdInfo(String sourceType, String positionId, double ecpm, int adType) {
        this.sourceType = sourceType;
        this.positionId = positionId;
        this.ecpm = ecpm;
        this.adType = adType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getPositionId() {
        return positionId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getAdType() {
        return adType;
    }
}
