/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. */
package com.tmall.android.dai;

import java.util.Map;

public class DAIConfiguration {

    public Map<String, String> apiConfig;
    public boolean debugMode;
    public Class<? extends DAIUserAdapter> userAdapterClass;
    public DAIUserAdapter userAdapter;

    public boolean isDebugMode() {
        return debugMode;
    }

    public Class<? extends DAIUserAdapter> getUserAdapterClass() {
        return userAdapterClass;
    }

    public DAIUserAdapter getUserAdapter() {
        return userAdapter;
    }
}
