/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. Keeps the state it is given. */
package com.tmall.android.dai.internal;

import android.content.Context;

import com.tmall.android.dai.DAIConfiguration;
import com.tmall.android.dai.internal.config.ConfigService;

import java.util.Map;

public final class SdkContext {

    private static final SdkContext INSTANCE = new SdkContext();

    private final ConfigService configService = new ConfigService();
    private volatile Context context;
    private volatile boolean baseSoLoaded;
    private volatile boolean debugMode;
    private volatile boolean daiDowngrade;
    private volatile boolean initWalleCore;
    private Map<String, String> apiConfig;
    private DAIConfiguration configuration;

    private SdkContext() {
    }

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isBaseSoLoaded() {
        return baseSoLoaded;
    }

    public void setBaseSoLoaded(boolean baseSoLoaded) {
        this.baseSoLoaded = baseSoLoaded;
    }

    public void setApiConfig(Map<String, String> apiConfig) {
        this.apiConfig = apiConfig;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setConfiguration(DAIConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setDaiDowngrade(boolean daiDowngrade) {
        this.daiDowngrade = daiDowngrade;
    }

    public ConfigService getConfigService() {
        return configService;
    }

    public boolean isInitWalleCore() {
        return initWalleCore;
    }

    public void setInitWalleCore(boolean initWalleCore) {
        this.initWalleCore = initWalleCore;
    }

    public String[] getRegistrableTables() {
        return new String[0];
    }
}
