package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;

/**
 * 主进程初始化：神策统计
 */
public class MainProcessInitializer {
    private static final MainProcessInitializer INSTANCE = new MainProcessInitializer();
    private boolean initialized;

    public static MainProcessInitializer getInstance() {
        return INSTANCE;
    }

    private MainProcessInitializer() {
    }

    public synchronized void init(Application application) {
        if (initialized) return;
        initialized = true;
        TrackerHolder.getInstance().initAnalytics(application);
    }
}
