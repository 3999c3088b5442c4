package com.elravo.sdk.business.config.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 下发配置：全局键值 + 各广告位（slot）键值 + 广告位下各 adn 的键值。
 * 广告位取值先查广告位，再退回全局，最后用默认值。
 */
public class ServerConfig {

    /** 配置开关的取值约定 */
    public static final class Defaults {
        public static final int sdkStateA = 0;
        public static final int sdkStateB = 1;
        public static final int sdkStateC = 2;

        private Defaults() {
        }
    }

    /** 广告位配置变化的监听 */
    public interface ConfigListener {
        void onConfigChanged(@NonNull String slotKey);
    }

    /** 关注若干全局键，键值变化时回调 */
    public abstract static class ParamCallback {
        final String[] keys;

        public ParamCallback(String... keys) {
            this.keys = keys == null ? new String[0] : keys;
        }

        public abstract void onValueChanged(String key, Object value);
    }

    /** 广告位配置的有效期（毫秒） */
    private static final long SLOT_CONFIG_EXPIRE_MS = 24L * 60 * 60 * 1000;

    private volatile JSONObject global = new JSONObject();
    private final Map<String, JSONObject> slotConfigs = new ConcurrentHashMap<>();
    private final Map<String, Long> slotUpdateTimes = new ConcurrentHashMap<>();
    private final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ParamCallback> paramCallbacks = new CopyOnWriteArrayList<>();

    // ---------------- 更新 ----------------

    /** 替换全局配置，并通知值有变化的关注键。 */
    public void updateGlobal(@Nullable JSONObject config) {
        JSONObject old = global;
        global = config == null ? new JSONObject() : config;
        for (ParamCallback cb : paramCallbacks) {
            for (String key : cb.keys) {
                Object o = old.opt(key);
                Object n = global.opt(key);
                if (n != null && (o == null || !o.toString().equals(n.toString()))) {
                    cb.onValueChanged(key, n);
                }
            }
        }
    }

    /** 替换某广告位配置并通知监听方。 */
    public void updateSlot(@NonNull String slotKey, @Nullable JSONObject config) {
        if (config == null) {
            slotConfigs.remove(slotKey);
            slotUpdateTimes.remove(slotKey);
        } else {
            slotConfigs.put(slotKey, config);
            slotUpdateTimes.put(slotKey, System.currentTimeMillis());
        }
        for (ConfigListener listener : listeners) {
            listener.onConfigChanged(slotKey);
        }
    }

    public void addListener(@NonNull ConfigListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addParamCallback(@NonNull ParamCallback callback) {
        paramCallbacks.add(callback);
    }

    public void addKeyCallback(@NonNull ParamCallback callback) {
        addParamCallback(callback);
    }

    // ---------------- 广告位配置存储 ----------------

    @Nullable
    public JSONObject getSlotConfig(@Nullable String slotKey) {
        return slotKey == null ? null : slotConfigs.get(slotKey);
    }

    /** 没有配置或超过有效期都算过期。 */
    public boolean isConfigExpired(@Nullable String slotKey) {
        Long time = slotKey == null ? null : slotUpdateTimes.get(slotKey);
        return time == null || System.currentTimeMillis() - time > SLOT_CONFIG_EXPIRE_MS;
    }

    public boolean isKeyEnabled(@Nullable String slotKey) {
        return getSlotConfig(slotKey) != null;
    }

    @Nullable
    public JSONObject getExtraJsonObject() {
        return global.optJSONObject("extra");
    }

    // ---------------- 取值 ----------------

    @Nullable
    private Object find(@Nullable String slotKey, @NonNull String key) {
        JSONObject slot = getSlotConfig(slotKey);
        if (slot != null && slot.has(key) && !slot.isNull(key)) {
            return slot.opt(key);
        }
        if (global.has(key) && !global.isNull(key)) {
            return global.opt(key);
        }
        return null;
    }

    @Nullable
    private Object findAdn(@Nullable String slotKey, int adnId, @NonNull String key) {
        JSONObject slot = getSlotConfig(slotKey);
        if (slot != null) {
            JSONObject adns = slot.optJSONObject("adn_configs");
            JSONObject adn = adns == null ? null : adns.optJSONObject(String.valueOf(adnId));
            if (adn != null && adn.has(key) && !adn.isNull(key)) {
                return adn.opt(key);
            }
        }
        return find(slotKey, key);
    }

    private static int toInt(@Nullable Object v, int def) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v != null) {
            try {
                return (int) Double.parseDouble(v.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return def;
    }

    private static String toStr(@Nullable Object v, String def) {
        return v == null ? def : v.toString();
    }

    public int getGlobalInt(@NonNull String key, int def) {
        return toInt(find(null, key), def);
    }

    public int getInt(@NonNull String key, int def) {
        return getGlobalInt(key, def);
    }

    public int getIntWithDefault(@NonNull String key, int def) {
        return getGlobalInt(key, def);
    }

    public int getInt(@Nullable String slotKey, @NonNull String key, int def) {
        return toInt(find(slotKey, key), def);
    }

    public int getSlotInt(@Nullable String slotKey, @NonNull String key, int def) {
        return getInt(slotKey, key, def);
    }

    public int getIntForSlot(@Nullable String slotKey, @NonNull String key, int def) {
        return getInt(slotKey, key, def);
    }

    public int getSlotConfigInt(@Nullable String slotKey, @NonNull String key, int def) {
        return getInt(slotKey, key, def);
    }

    public int getIntConfig(@Nullable String slotKey, @NonNull String key, int def) {
        return getInt(slotKey, key, def);
    }

    public int getSlotAdnInt(@Nullable String slotKey, int adnId, @NonNull String key, int def) {
        return toInt(findAdn(slotKey, adnId, key), def);
    }

    public int getAdnConfigInt(@Nullable String slotKey, int adnId, @NonNull String key, int def) {
        return getSlotAdnInt(slotKey, adnId, key, def);
    }

    public int getIntByIndex(@Nullable String slotKey, int adnId, @NonNull String key, int def) {
        return getSlotAdnInt(slotKey, adnId, key, def);
    }

    /**
     * 先取广告请求参数 params 中的 param 值（若它是 JSON 对象且含 key），否则取广告位配置。
     */
    public int getIntWithAdParams(@Nullable String slotKey, @NonNull String key, @Nullable Map<String, String> params,
                                  @Nullable String param, int def) {
        if (params != null && param != null) {
            String raw = params.get(param);
            if (raw != null) {
                try {
                    JSONObject obj = new JSONObject(raw);
                    if (obj.has(key)) {
                        return toInt(obj.opt(key), def);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return getInt(slotKey, key, def);
    }

    /** 广告位的 key 配置（"key_config"），缺省 0。 */
    public int getIntOfKey(@Nullable String slotKey) {
        return getInt(slotKey, "key_config", 0);
    }

    /** 某 adn 在该广告位的实验分组 id，缺省 -1。 */
    public int getAbId(@Nullable String slotKey, @Nullable String adnName) {
        JSONObject slot = getSlotConfig(slotKey);
        JSONObject ab = slot == null ? null : slot.optJSONObject("ab_ids");
        return ab == null || adnName == null ? -1 : ab.optInt(adnName, -1);
    }

    public long getLongValue(@Nullable String slotKey, @NonNull String key, long def) {
        Object v = find(slotKey, key);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v != null) {
            try {
                return (long) Double.parseDouble(v.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return def;
    }

    public String getString(@Nullable String slotKey, @NonNull String key, String def) {
        return toStr(find(slotKey, key), def);
    }

    public String getSlotString(@Nullable String slotKey, @NonNull String key, String def) {
        return getString(slotKey, key, def);
    }

    public String getSlotStringValue(@Nullable String slotKey, @NonNull String key, String def) {
        return getString(slotKey, key, def);
    }

    public String getStringWithDefault(@Nullable String slotKey, @NonNull String key, String def) {
        return getString(slotKey, key, def);
    }

    public String getStringWithFallback(@Nullable String slotKey, @NonNull String key, String def) {
        return getString(slotKey, key, def);
    }

    public String getString(@NonNull String key, String def) {
        return toStr(find(null, key), def);
    }

    public String getStringValue(@NonNull String key, String def) {
        return toStr(find(null, key), def);
    }

    public boolean isLogEnabled() {
        return getGlobalInt("noah_log_enable", 0) == 1;
    }

    public boolean isPreloadEnabled(@Nullable String slotKey) {
        return getInt(slotKey, "noah_preload_enable", 0) == 1;
    }

    public boolean getEncryptRequest() {
        return getGlobalInt("noah_encrypt_request", 1) == 1;
    }

    public String getRealTimeConfigUrl() {
        return getStringValue("real_time_config_url", "");
    }

    /**
     * 先看按广告条件匹配到的实时规则里有没有 key，否则取广告位配置。
     */
    public int getIntWithAdParams(@Nullable String slotKey, @NonNull String key, @Nullable Map<String, String> params,
                                  @Nullable com.elravo.sdk.service.AdServiceInfo adServiceInfo, int def) {
        com.elravo.sdk.business.cache.RemoteConfigResult result =
                com.elravo.sdk.business.cache.AdConfigService.getInstance().resolveRemoteMatch(slotKey, params, adServiceInfo);
        if (result != null && result.configObject != null && result.configObject.has(key)) {
            return result.configObject.optInt(key, def);
        }
        return getInt(slotKey, key, def);
    }

    /** 同 getGlobalInt。 */
    public int p(@NonNull String key, int def) {
        return getGlobalInt(key, def);
    }
}
