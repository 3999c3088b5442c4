package com.zm.fissionsdk.api;

/**
 * 裂变 SDK 的初始化配置。
 */
public class FissionConfig {
    private final String appId;
    private final boolean debug;

    public FissionConfig(String appId, boolean debug) {
        this.appId = appId;
        this.debug = debug;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }
}
