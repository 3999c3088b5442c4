/* STAND-IN for the Pangle (CSJ) ad SDK's init (com.bytedance.sdk, not served): called members only, no network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        return true;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** answers at once: success when init got an app id */
    public static void start(Callback callback) {
        if (config != null && config.appId != null && !config.appId.isEmpty()) {
            callback.success();
        } else {
            callback.fail(4000, "appId is empty (stand-in)");
        }
    }
}
