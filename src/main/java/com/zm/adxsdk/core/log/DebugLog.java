package com.zm.adxsdk.core.log;

import android.text.TextUtils;
import android.util.Log;

import com.zm.adxsdk.SdkBuildInfo;

/**
 * AdxSdk 调试日志，debug 打开时输出。
 */
public final class DebugLog {

    public static volatile boolean debug = SdkBuildInfo.DEBUG_ENABLED;

    private DebugLog() {
    }

    public static void log(String[] parts) {
        logTag(SdkBuildInfo.LOG_TAG, parts);
    }

    public static void logTag(String tag, String[] parts) {
        if (debug && parts != null) {
            Log.d(tag, TextUtils.join(" ", parts));
        }
    }
}
