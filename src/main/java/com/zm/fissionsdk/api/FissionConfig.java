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

    /** 由接入方（FeiSuoAdapter）逐项设置；SDK 启动只用到 appId 与 debug */
    public static class Builder {
        private String appId;
        private boolean debug;

        public Builder setToken(String token) {
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAllowShowNotification(boolean allow) {
            return this;
        }

        public Builder setShowDownloadToast(boolean show) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setFissionRuntime(com.zm.fissionsdk.api.interfaces.IFissionRuntime runtime) {
            return this;
        }

        public Builder setWxMiniProgramListener(com.zm.fissionsdk.api.interfaces.IFissionWxMiniProgramListener listener) {
            return this;
        }

        public Builder setSensitivityController(FissionSensitivityController controller) {
            return this;
        }

        public FissionConfig build() {
            return new FissionConfig(appId, debug);
        }
    }
}
