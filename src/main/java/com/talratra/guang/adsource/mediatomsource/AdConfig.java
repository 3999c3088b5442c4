package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

/**
 * 广告源（广告网络 SDK）的接入：初始化、个性化开关、缓存与视频类型规则。
 * 由各广告源的 Initializer 通过 {@link ReflectInfo} 注册到 {@link AdSourceRegistry}，用到时才创建与初始化。
 */
public abstract class AdConfig extends AdSource {

    private volatile boolean initialized;
    private volatile boolean initFailed;
    private boolean personalEnabled = true;

    protected AdConfig() {
        super(null);
    }

    @Override
    public abstract String getSourceType();

    /** 初始化广告源 SDK；只在隐私协议同意后（SDK 已初始化）调用 */
    public abstract void init(Context context, YGSdkParams params);

    /** 专用 app id 为空时，取该广告源配置的第一个 app key */
    protected static String appIdOf(String appId, YGSdkParams params, String sourceType) {
        if (appId != null && !appId.isEmpty()) {
            return appId;
        }
        java.util.List<String> keys = params != null ? params.getMAppKeysFor(sourceType) : null;
        return keys != null && !keys.isEmpty() ? keys.get(0) : null;
    }

    protected void initSucceed() {
        initialized = true;
        initFailed = false;
    }

    protected void initFailed() {
        initialized = false;
        initFailed = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isInitFailed() {
        return initFailed;
    }

    /** 该广告类型的广告能否放入缓存池 */
    public boolean canCache(int adType) {
        return true;
    }

    public boolean isVideoAd(int adType) {
        return false;
    }

    public void personalEnable(boolean enable) {
        personalEnabled = enable;
    }

    public boolean isPersonalEnabled() {
        return personalEnabled;
    }
}
