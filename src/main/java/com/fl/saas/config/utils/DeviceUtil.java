package com.fl.saas.config.utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

/**
 * 设备相关工具：投递到主线程、dp 换算。
 */
public final class DeviceUtil {
    private static final Handler UI = new Handler(Looper.getMainLooper());

    private DeviceUtil() {
    }

    public static void postUI(Runnable runnable) {
        UI.post(runnable);
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
