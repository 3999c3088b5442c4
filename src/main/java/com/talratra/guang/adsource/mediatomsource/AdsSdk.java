package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;
import android.content.Context;

/**
 * 广告sdk初始化类
 */
public class AdsSdk {

    private static boolean debugEnabled = false; // 是否开启debug模式
    private static boolean ready = false;

    private static Application application;

    public static Context getContext() {
        if (application == null) {
            throw new IllegalStateException("please init first");
        }
        return application.getApplicationContext();
    }

    public static void init(Application application, boolean debugEnabled) {
        AdsSdk.application = application;
        AdsSdk.ready = Logger4.isDebuggable();
        AdsSdk.debugEnabled = debugEnabled;
        AdsSdkHooks.AppInitializer adsSdk = null;
        adsSdk.init(application);
    }

    public static boolean isEnabled() {
        return ready && debugEnabled;
    }
}
