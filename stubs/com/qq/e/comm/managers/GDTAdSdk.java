/* STAND-IN for the GDT (Tencent) ad SDK's init (com.qq.e, not served): called members only, no network.
 * A test can make the next ad loads (splash, express) fail: failNextLoads(n). */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static String appId;
    private static volatile int failNextLoads;

    private GDTAdSdk() {
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private static final GDTAdManger MANAGER = new GDTAdManger();

    public static GDTAdManger getGDTAdManger() {
        return MANAGER;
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

    /** stand-in only: the next n loads answer "no fill" */
    public static void failNextLoads(int n) {
        failNextLoads = n;
    }

    /** stand-in only: used by the ad stand-ins; true when this load is to fail */
    public static boolean takeFailure() {
        synchronized (GDTAdSdk.class) {
            if (failNextLoads > 0) {
                failNextLoads--;
                return true;
            }
            return false;
        }
    }
}
