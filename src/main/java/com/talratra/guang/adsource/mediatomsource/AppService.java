package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;

/**
 * EnvironmentManager 管理的服务，创建后调用 init
 */
public interface AppService {
    void init(Application application);
}
