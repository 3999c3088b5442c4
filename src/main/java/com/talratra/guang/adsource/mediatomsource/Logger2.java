package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 游戏业务权限流程日志，并在 SharedPreferences 中记录各权限的申请时间，
 * 用于判断距上次申请是否已超过间隔（一天，与 StoragePermissionManager 相同）。
 */
public final class Logger2 {

    private static final String TAG = "wan_permission";

    private static final String PREF_NAME = "STANDARD_PERMISSIONS";

    private static final long REQUEST_INTERVAL_MILLIS = 24 * 60 * 60 * 1000L;

    private Logger2() {
    }

    public static void log(String msg) {
        Logger4.log(TAG, msg);
    }

    /**
     * 记录权限申请时间
     */
    public static void recordRequestTime(String permission) {
        prefs().edit().putLong(permission, System.currentTimeMillis()).apply();
    }

    /**
     * 距上次申请该权限是否已超过一天（从未申请过也算满足）
     */
    public static boolean isIntervalValid(String permission) {
        long last = prefs().getLong(permission, 0L);
        return last == 0L || System.currentTimeMillis() - last >= REQUEST_INTERVAL_MILLIS;
    }

    private static SharedPreferences prefs() {
        return AdSdk.getApplication().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
