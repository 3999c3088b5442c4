package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * 自动策略配置（{@link AdSourceConfig}）的内存与本地缓存，以及更新通知。
 */
public class AdConfigManager {

    /** 与 AdConfigManager2 读取的存储名、时间 key 一致 */
    private static final String STORE = "CONFIG_AUTO_STRATEGY_CONFIG";
    private static final String KEY_CONFIG = "CONFIG_AUTO_STRATEGY_CONFIG_JSON";
    private static final String KEY_TIME = "CONFIG_AUTO_STRATEGY_CONFIG_LOCAL_TIME";

    private static volatile AdSourceConfig adSourceConfig;
    private static AdSourceConfig.Callback adSourceCallback;
    private static AdSourceConfig.Callback adSourceListener;

    private AdConfigManager() {
    }

    public static void saveAdSourceConfig(AdSourceConfig config) {
        if (config == null) {
            return;
        }
        adSourceConfig = config;
        try {
            LocalStorage storage = LocalStorage.getStorage(STORE);
            storage.encode(KEY_CONFIG, JSON.toJSONString(config));
            storage.encode(KEY_TIME, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        AdSourceConfig.Callback callback = adSourceCallback;
        if (callback != null) {
            callback.onConfigUpdated(config);
        }
        AdSourceConfig.Callback listener = adSourceListener;
        if (listener != null) {
            listener.onConfigUpdated(config);
        }
    }

    public static AdSourceConfig getAdSourceConfig() {
        AdSourceConfig config = adSourceConfig;
        if (config == null) {
            try {
                String json = LocalStorage.getStorage(STORE).decodeString(KEY_CONFIG);
                if (!TextUtils.isEmpty(json)) {
                    config = JSON.parseObject(json, AdSourceConfig.class);
                    adSourceConfig = config;
                }
            } catch (Exception ignored) {
            }
        }
        return config;
    }

    public static void setAdSourceCallback(AdSourceConfig.Callback callback) {
        adSourceCallback = callback;
    }

    public static void setAdSourceListener(AdSourceConfig.Callback listener) {
        adSourceListener = listener;
    }

    public static boolean isAdEnabled() {
        return AdSdk.isAdEnabled();
    }
}
