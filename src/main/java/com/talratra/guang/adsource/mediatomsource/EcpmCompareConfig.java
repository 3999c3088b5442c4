package com.talratra.guang.adsource.mediatomsource;

/**
 * 比价加载（Bidding 比价模式）参数：作为比较对象的宿主广告及其 ecpm、比价开始时间。
 */
public class EcpmCompareConfig {

    private final Double ecpm;
    private final String hostSourceId;
    private final String hostPositionId;
    private final String hostSourceType;
    private final long startTime;

    public EcpmCompareConfig(Double ecpm, String hostSourceId, String hostPositionId, String hostSourceType, long startTime) {
        this.ecpm = ecpm;
        this.hostSourceId = hostSourceId;
        this.hostPositionId = hostPositionId;
        this.hostSourceType = hostSourceType;
        this.startTime = startTime;
    }

    public Double getEcpm() {
        return ecpm;
    }

    public String getHostSourceId() {
        return hostSourceId;
    }

    public String getHostPositionId() {
        return hostPositionId;
    }

    public String getHostSourceType() {
        return hostSourceType;
    }

    public long getStartTime() {
        return startTime;
    }
}
