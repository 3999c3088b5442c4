package com.zm.adxsdk.protocol.api;

import androidx.annotation.Nullable;

import com.zm.adxsdk.protocol.api.interfaces.IWfReporter;

/**
 * AdxSdk 的初始化配置。
 */
public class WfConfig {

    /** 宿主提供的设备信息 */
    public interface WfRuntime {
        String getOAid();
    }

    private final String appId;
    private final boolean debug;
    private final boolean useFda;
    @Nullable
    private final IWfReporter reporter;
    @Nullable
    private final WfRuntime wfRuntime;

    public WfConfig(String appId, boolean debug, boolean useFda, @Nullable IWfReporter reporter, @Nullable WfRuntime wfRuntime) {
        this.appId = appId;
        this.debug = debug;
        this.useFda = useFda;
        this.reporter = reporter;
        this.wfRuntime = wfRuntime;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    /** 是否启用 fda（设备标识）能力 */
    public boolean useFda() {
        return useFda;
    }

    @Nullable
    public IWfReporter getReporter() {
        return reporter;
    }

    @Nullable
    public WfRuntime getWfRuntime() {
        return wfRuntime;
    }
}
