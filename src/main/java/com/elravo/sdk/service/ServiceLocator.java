package com.elravo.sdk.service;

import com.elravo.sdk.business.engine.AdContext;

/**
 * 服务定位：取广告运行环境。
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static AdContext getAdContext() {
        return AdContext.getInstance();
    }
}
