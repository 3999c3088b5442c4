/*
 * Stand-in for the OceanEngine attribution SDK's entry point (not served): init keeps the
 * configuration it is given and starts nothing; no network.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

public final class AttributionSdk {
    public static final AttributionSdk instance = new AttributionSdk();

    private AttributionConfig config;

    private AttributionSdk() {
    }

    public void init(Context context, AttributionConfig config, Activity activity) {
        this.config = config;
    }

}
