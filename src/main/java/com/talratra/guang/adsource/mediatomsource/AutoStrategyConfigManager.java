package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * 自动策略配置：服务端下发的配置缓存在本地，启动时读取
 */
public class AutoStrategyConfigManager {
    private static final String SP_NAME = "app_sdk_auto_strategy";
    private static final String KEY_CONFIG = "config";

    private static final AutoStrategyConfigManager INSTANCE = new AutoStrategyConfigManager();

    private JSONObject config = new JSONObject();
    private volatile boolean openStrategy;
    private final Set<String> blockKeywords = new HashSet<>();
    private boolean pendingReload;

    public static AutoStrategyConfigManager getInstance() {
        return INSTANCE;
    }

    private AutoStrategyConfigManager() {
    }

    /** 自动策略是否开启 */
    public static boolean isOpenStrategy() {
        return INSTANCE.openStrategy;
    }

    private SharedPreferences sp() {
        return AdSdk.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** 读取本地缓存的配置 */
    public synchronized void loadConfig() {
        String cached = sp().getString(KEY_CONFIG, null);
        if (cached == null) return;
        try {
            config = new JSONObject(cached);
        } catch (JSONException e) {
            config = new JSONObject();
        }
    }

    /** 保存服务端下发的配置，下次 runPendingReload 时生效 */
    public synchronized void saveConfig(JSONObject newConfig) {
        sp().edit().putString(KEY_CONFIG, newConfig.toString()).apply();
        pendingReload = true;
    }

    public synchronized void initGlobalConfig() {
        openStrategy = config.optBoolean("openStrategy", false);
    }

    public synchronized void initConfigs() {
        if (config.length() == 0) loadConfig();
    }

    public synchronized void initKeywordConfig() {
        blockKeywords.clear();
        JSONArray array = config.optJSONArray("blockKeywords");
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) {
            blockKeywords.add(array.optString(i));
        }
    }

    public synchronized boolean containsBlockKeyword(String keyword) {
        return blockKeywords.contains(keyword);
    }

    /** 共享池关闭时（旧版 SDK 的开关），服务端竞价改走直连 */
    public synchronized boolean isSharePoolDisabled() {
        return config.optBoolean("sharePoolDisabled", false);
    }

    /** 服务端下发的 ADX 标识（快手直连竞价时带上） */
    public synchronized String getAdxId() {
        return config.optString("adxId", "");
    }

    /** 有待生效的配置时重新读取 */
    public synchronized void runPendingReload() {
        if (!pendingReload) return;
        pendingReload = false;
        loadConfig();
        initGlobalConfig();
        initKeywordConfig();
    }

    /** 服务端下发的竞价类型，1 为开启服务端竞价；未下发时为 0 */
    public synchronized int getBidType() {
        return config.optInt("bidType", 0);
    }

    /** 服务端是否开启了广告替换（流星盘替换），未下发时为关闭 */
    public synchronized boolean isExchangeEnabled() {
        return config.optBoolean("openExchange", false);
    }

    /** 广告类型对应的模版化配置，同 {@link AdConfigManager2#getTemplateConfig(int)} */
    public GlobalPoolConfig.TemplateConfig getTemplateConfig(int adPositionType) {
        return AdConfigManager2.getInstance().getTemplateConfig(adPositionType);
    }
}
