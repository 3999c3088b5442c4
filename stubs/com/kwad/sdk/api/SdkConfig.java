/* STAND-IN for the Kuaishou ad SDK's init settings (com.kwad.sdk, not served). */
package com.kwad.sdk.api;

public final class SdkConfig {
    final String appId;

    private SdkConfig(String appId) {
        this.appId = appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder appName(String appName) { return this; }
        public Builder showNotification(boolean show) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder appKey(String appKey) { return this; }
        public Builder appWebKey(String appWebKey) { return this; }
        public Builder customController(KsCustomController controller) { return this; }

        public SdkConfig build() {
            return new SdkConfig(appId);
        }
    }
}
