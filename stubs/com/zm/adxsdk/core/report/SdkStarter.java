/*
 * Stand-in for the fda (device-id / event) SDK starter of AdxSdk (device SDK, not rebuilt).
 * Starting does nothing.
 */
package com.zm.adxsdk.core.report;

import android.content.Context;

public class SdkStarter {
    private static final SdkStarter INSTANCE = new SdkStarter();

    public static SdkStarter getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Object config) {
    }
}
