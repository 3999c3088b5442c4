package com.fl.saas.config.utils;

import android.util.Log;

/**
 * SDK 日志。
 */
public final class LogcatUtil {

    private LogcatUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
