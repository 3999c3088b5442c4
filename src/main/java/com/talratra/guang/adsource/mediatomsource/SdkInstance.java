/*
 * Double-checked lazy singleton. The Context argument reaches a constructor that ignores it, and
 * setAppId and initialize have empty bodies.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

@Deprecated
public class SdkInstance {
    /**
     * volatile makes another thread see a fully built instance after the unsynchronized null
     * check.
     */
    private static volatile SdkInstance instance;

    private SdkInstance(Context context) {
    }


    public static SdkInstance getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkInstance.class) {
                if (instance == null) {
                    instance = new SdkInstance(context);
                }
            }
        }
        return instance;
    }

    public void setAppId(String appId) {
    }

    public void initialize() {
    }
}
