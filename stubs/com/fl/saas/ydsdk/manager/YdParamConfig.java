/* STAND-IN for the Mediatom (Yd) ad SDK's privacy settings (com.fl.saas, not served). */
package com.fl.saas.ydsdk.manager;

public final class YdParamConfig {
    public static final class Builder {
        public Builder setCanUseAndroid(boolean can) { return this; }
        public Builder setCustomAndroidId(String id) { return this; }
        public Builder setCanUseIMEI(boolean can) { return this; }
        public Builder setCustomIMEI(String imei) { return this; }
        public Builder setCanUseOaid(boolean can) { return this; }
        public Builder setCustomOaid(String oaid) { return this; }
        public Builder setCanUseMac(boolean can) { return this; }
        public Builder setCustomMac(String mac) { return this; }
        public Builder setCanUseLocation(boolean can) { return this; }
        public YdParamConfig build() { return new YdParamConfig(); }
    }
}
