/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. Keeps the registered user adapter. */
package com.tmall.android.dai.internal.adapter;

import com.tmall.android.dai.DAIUserAdapter;

public final class AdapterBinder {

    private static volatile Object userAdapter;

    private AdapterBinder() {
    }

    public static void registerUserAdapter(Class<? extends DAIUserAdapter> adapterClass) {
        userAdapter = adapterClass;
    }

    public static void registerUserAdapter(DAIUserAdapter adapter) {
        userAdapter = adapter;
    }
}
