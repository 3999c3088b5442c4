package com.talratra.guang.adsource.mediatomsource;

/**
 * 聚合广告组（一个广告位下一轮加载的一组代码位）的公共部分。
 */
public abstract class AdGroupBase {

    /** 广告组 id，也作为预加载时的加载中标记 */
    public String groupId;
    /** 日志前缀 */
    public String logPrefix = "";
    protected String positionId;
    protected AdWorker adWorker;
    /** 上一轮加载是否已走完 */
    protected volatile boolean lastRoundFinished = true;

    public String getPositionId() {
        return positionId;
    }

    public AdWorker getAdWorker() {
        return adWorker;
    }

    /** 同 {@link #isLastRoundFinished()} */
    public boolean isFinished() {
        return lastRoundFinished;
    }

    public boolean isLastRoundFinished() {
        return lastRoundFinished;
    }
}
