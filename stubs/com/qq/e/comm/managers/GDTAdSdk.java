/* STAND-IN for the GDT (Tencent) ad SDK's init (com.qq.e, not served): called members only, no network. */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static String appId;

    private GDTAdSdk() {
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    /** answers at once: success when an app id was given */
    public static void start(OnStartListener listener) {
        if (appId != null && !appId.isEmpty()) {
            listener.onStartSuccess();
        } else {
            listener.onStartFailed(new IllegalStateException("appId is empty (stand-in)"));
        }
    }
}
