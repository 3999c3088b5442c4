package com.talratra.guang.adsource.mediatomsource;

/**
 * 时间工具
 */
public final class TimeHelper {

    private TimeHelper() {
    }

    /** 当前时间（Unix 时间戳，秒） */
    public static int currentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
