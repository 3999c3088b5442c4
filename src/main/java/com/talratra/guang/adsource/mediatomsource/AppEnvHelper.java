package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * 应用运行环境：是否为可调试包
 */
public final class AppEnvHelper {
    private static boolean debuggable;

    private AppEnvHelper() {
    }

    public static void init(Application application) {
        debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebuggable() {
        return debuggable;
    }
}
