package com.talratra.guang.adsource.mediatomsource;

/**
 * 限时奖励（如限时免广告）：是否生效、开始/结束时间（毫秒）与次数。
 */
public class TimedRewardInfo {

    private boolean active;
    private long startTime;
    private long endTime;
    private int count;

    public TimedRewardInfo(boolean active, long startTime, long endTime, int count) {
        this.active = active;
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
    }

    public boolean isActive() {
        return active;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getCount() {
        return count;
    }

    /**
     * 更新剩余时间的截止点（即结束时间）。
     */
    public void setLeftTime(long endTime) {
        this.endTime = endTime;
    }
}
