package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;

/**
 * AdsSdk 初始化时调用的钩子.
 */
public final class AdsSdkHooks {

    private AdsSdkHooks() {
    }

    /** 随 AdsSdk.init 一起初始化的模块. */
    public interface AppInitializer {
        void init(Application application);
    }
}
