package com.talratra.guang.adsource.mediatomsource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public final class DateTimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateTimeUtils() {
    }

    /** Formats the time in the given pattern, or yyyy-MM-dd HH:mm:ss when the pattern is null. */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern != null ? pattern : DEFAULT_PATTERN, Locale.getDefault()).format(new Date(millis));
    }
}
