package com.talratra.guang.adsource.mediatomsource;

/**
 * AdWorker 一次加载会话（sessionId）的统计状态：耗时起点、分层与竞价计数、是否已上报 Unit。
 */
public class SessionStats {

    private Object positionSetting;
    private StatisticsInfo statInfo;
    private long configStartTime;
    private long loadStartTime;
    private int bidCount;
    private int duplicateCount;
    private int groupLength;
    private String groupId;
    /** 加载状态；非 0 表示本会话已结束 */
    private int loadStatus;
    private boolean uploaded;
    private boolean needGroupReport = true;
    /** 分层加载方式：串行 / 并行 / 串并行 / 混合串并行 */
    private String loadMode;

    public Object getPositionSetting() {
        return positionSetting;
    }

    public void setPositionSetting(Object positionSetting) {
        this.positionSetting = positionSetting;
    }

    public StatisticsInfo getStatInfo() {
        return statInfo;
    }

    public void setStatInfo(StatisticsInfo statInfo) {
        this.statInfo = statInfo;
    }

    public long getConfigStartTime() {
        return configStartTime;
    }

    public void setConfigStartTime(long configStartTime) {
        this.configStartTime = configStartTime;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public int getBidCount() {
        return bidCount;
    }

    public void setBidCount(int bidCount) {
        this.bidCount = bidCount;
    }

    public int getDuplicateCount() {
        return duplicateCount;
    }

    public int getGroupLength() {
        return groupLength;
    }

    public void setGroupLength(int groupLength) {
        this.groupLength = groupLength;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public boolean isFinished() {
        return loadStatus != 0;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isNeedGroupReport() {
        return needGroupReport;
    }

    public void setNeedGroupReport(boolean needGroupReport) {
        this.needGroupReport = needGroupReport;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(String loadMode) {
        this.loadMode = loadMode;
    }
}
