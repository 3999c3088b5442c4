package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;
import android.content.Context;

/**
 * EnvironmentManager 服务的基类：init 时记下应用 Context
 */
public abstract class BaseModuleService implements AppService {
    protected Context context;

    @Override
    public void init(Application application) {
        this.context = application;
    }
}
