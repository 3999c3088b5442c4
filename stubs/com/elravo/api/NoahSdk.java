/* STAND-IN for the Noah (HuiChuan) ad SDK's entry (com.elravo.api, not served): init answers the registered
 * callbacks at once (success with an app key, fail without one), in the SDK's order; no network. */
package com.elravo.api;

import android.app.Application;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class NoahSdk {
    private static final List<InitCallback> callbacks = new ArrayList<>();
    private static volatile boolean initialized;

    private NoahSdk() {
    }

    /** Registers a callback for the init result; after init it is answered at once. */
    public static synchronized void checkInit(InitCallback callback) {
        if (callback == null) {
            return;
        }
        if (initialized) {
            callback.success();
        } else {
            callbacks.add(callback);
        }
    }

    public static synchronized void init(Application application, NoahSdkConfig sdkConfig, GlobalConfig globalConfig) {
        List<InitCallback> pending = new ArrayList<>(callbacks);
        callbacks.clear();
        if (application == null || sdkConfig == null || TextUtils.isEmpty(sdkConfig.getAppKey())) {
            for (InitCallback cb : pending) {
                cb.fail(-1, "app key is empty");
            }
            return;
        }
        initialized = true;
        for (InitCallback cb : pending) {
            cb.success();
        }
    }
}
