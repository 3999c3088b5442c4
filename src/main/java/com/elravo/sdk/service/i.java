package com.elravo.sdk.service;

import com.elravo.sdk.business.engine.AdContext;

/**
 * 服务定位的短名，同 ServiceLocator：取广告运行环境。
 */
public final class i {

    private i() {
    }

    public static AdContext getAdContext() {
        return ServiceLocator.getAdContext();
    }
}
