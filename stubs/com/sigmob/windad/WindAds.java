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

    /** the stand-in starts when an app id is set */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        return options != null && options.appId != null && !options.appId.isEmpty();
    }
}
