/* STAND-IN for the Baidu ad SDK's init (com.baidu.mobads, not served): called members only, no network. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class BDAdConfig {
    private final String appsid;

    private BDAdConfig(String appsid) {
        this.appsid = appsid;
    }

    /** the stand-in initializes when an app id is set */
    public boolean init() {
        return appsid != null && !appsid.isEmpty();
    }

    public static final class Builder {
        private String appsid;

        public Builder setAppName(String appName) { return this; }
        public Builder setAppsid(String appsid) { this.appsid = appsid; return this; }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
