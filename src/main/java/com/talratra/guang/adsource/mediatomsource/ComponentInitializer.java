package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;

/**
 * 组件初始化：自定义广告源
 */
public final class ComponentInitializer {
    private ComponentInitializer() {
    }

    public static void init(Application application) {
        YGSdkParams config = AdSdk.getConfig();
        if (config == null || config.getCustomAdapters() == null) return;
        for (CustomAdapter adapter : config.getCustomAdapters()) {
            AdSdk.registerAdSource(adapter.getSourceId(), adapter);
        }
    }
}
