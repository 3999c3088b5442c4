package com.zm.fda.oaid.util;

import android.util.Log;

/**
 * fda 调试日志。
 */
public final class FdaLog {

    private FdaLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
