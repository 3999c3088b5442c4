/* STAND-IN for the Sigmob ad SDK's init (com.sigmob, not served): called members only, no network. */
package com.sigmob.windad;

import android.content.Context;

public final class WindAds {
    private static final WindAds INSTANCE = new WindAds();

    private WindAds() {
    }

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    private static volatile int failNextLoads;

    /** test control: the next n loads answer a load error */
    public static void failNextLoads(int n) {
        failNextLoads = n;
    }

    /** stand-in ads ask this once per load */
    public static WindAdError nextLoadError() {
        if (failNextLoads > 0) {
            failNextLoads--;
            return new WindAdError(600100, "no fill (stand-in)");
        }
        return null;
    }

    /** S2S 竞价鉴权 token：the stand-in has none */
    public String getSDKToken() {
        return "";
    }

    public static String getVersion() {
        return "stand-in";
    }

    /** the stand-in starts when an app id is set */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        return options != null && options.appId != null && !options.appId.isEmpty();
    }
}
