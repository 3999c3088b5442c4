package com.talratra.guang.adsource.mediatomsource;

import java.util.Calendar;

/**
 * 日期工具。
 */
public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    /**
     * 两个时间戳（毫秒）在本地时区是否为同一天。
     */
    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
