/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. Keeps the context it is initialized with. */
package com.taobao.walle.datacollector;

import android.content.Context;

public final class WADataCollector {

    private static final WADataCollector INSTANCE = new WADataCollector();

    private Context context;

    private WADataCollector() {
    }

    public static WADataCollector getInstance() {
        return INSTANCE;
    }

    public static void initialize(Context context) {
        INSTANCE.context = context;
    }

    public Context getContext() {
        return context;
    }
}
