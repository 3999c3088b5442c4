package com.elravo.api;

/**
 * 调试开关（媒体方测试时打开）。
 */
public class SdkDebugEnvoy {

    private static final SdkDebugEnvoy INSTANCE = new SdkDebugEnvoy();

    private volatile boolean debugEnable;

    public static SdkDebugEnvoy getInstance() {
        return INSTANCE;
    }

    public boolean isDebugEnable() {
        return debugEnable;
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }
}
