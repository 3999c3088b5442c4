package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;

/**
 * SDK 资源获取：Application 与配置
 */
public class ResourceProvider {
    private static final ResourceProvider INSTANCE = new ResourceProvider();
    private Application application;
    private YGSdkParams config;

    public static ResourceProvider getInstance() {
        return INSTANCE;
    }

    private ResourceProvider() {
    }

    public void init(Application application, YGSdkParams config) {
        this.application = application;
        this.config = config;
    }

    public Application getApplication() {
        return application;
    }

    public YGSdkParams getConfig() {
        return config;
    }
}
