/* STAND-IN for the Noah (HuiChuan) ad SDK's init config (com.elravo.api, not served): app key and outer settings. */
package com.elravo.api;

public final class NoahSdkConfig {
    private final String appKey;

    private NoahSdkConfig(Builder builder) {
        this.appKey = builder.appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    /** 媒体提供的设备设置（OAID 等） */
    public interface NoahOuterSettings {
        boolean grantOaidPermission();

        String getOAID();

        String getOAID2();
    }

    public static final class Builder {
        private String appKey;
        private NoahOuterSettings outerSettings;

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setOuterSettings(NoahOuterSettings outerSettings) {
            this.outerSettings = outerSettings;
            return this;
        }

        public NoahSdkConfig build() {
            return new NoahSdkConfig(this);
        }
    }
}
