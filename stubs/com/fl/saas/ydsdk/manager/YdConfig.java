/* STAND-IN for the Mediatom (Yd) ad SDK's init (com.fl.saas, not served): called members only, no network. */
package com.fl.saas.ydsdk.manager;

import android.content.Context;

public final class YdConfig {
    private static final YdConfig INSTANCE = new YdConfig();
    private static volatile boolean init;

    private YdConfig() {
    }

    public static YdConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isInit() {
        return init;
    }

    public void setEnableCollectAppInstallStatus(boolean enable) {
    }

    /** initialized when an app id is given */
    public void init(Context context, String appId, String channel, YdParamConfig config, boolean debug) {
        init = appId != null && !appId.isEmpty();
    }

    public void setPersonalizedState(boolean enable) {
    }
}
