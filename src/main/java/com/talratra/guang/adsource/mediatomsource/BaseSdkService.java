package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;

/**
 * EnvironmentManager 服务的基类：创建时不需要初始化工作
 */
public abstract class BaseSdkService implements AppService {

    @Override
    public void init(Application application) {
    }
}
