package com.talratra.guang.adsource.mediatomsource;

/**
 * 福利中心入口状态：status 为 1 表示有可领取的福利；welfareRemainTime 为下次可领取的剩余毫秒
 */
public class WelfareInfo {
    private int status;
    private long welfareRemainTime;

    public boolean isStatusOne() {
        return status == 1;
    }

    public long getWelfareRemainTime() {
        return welfareRemainTime;
    }
}
