/*
 * Keeps the real-time ad configuration for each slot and answers lookups against it.
 * fetchRealTimeConfig queues a ConfigFetchTask on TaskExecutor. The task checks the server
 * switches and sends the request. ConfigFetchCallback then parses the reply and passes the same
 * data object to the blacklist filter and to every remote config store, and saveSlotConfig stores
 * the slot, global, context and kv data before the registered listeners are notified. Many getters
 * return null while realTimeDisabled is set, but getSlotConfig, getSlotConfigArray and the
 * resolveRemote methods ignore it. The real-time kv pairs are also written to SharedPreferences so
 * that getRealtimeKvPairs can reload them when the in-memory copy is null.
 */
package com.elravo.sdk.business.cache;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.api.SdkDebugEnvoy;
import com.elravo.external.newsharedpreferences.SharedPrefsProvider;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.config.server.ConfigServerRequest;
import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.common.net.request.NetError;
import com.elravo.sdk.common.net.request.NetRequest;
import com.elravo.sdk.common.net.request.NetRequestBuilder;
import com.elravo.sdk.common.net.request.NetRequestCallback;
import com.elravo.sdk.common.net.request.NetResponse;
import com.elravo.sdk.config.IRealTimeConfigListener;
import com.elravo.sdk.service.AdServiceInfo;
import com.elravo.sdk.service.ServiceLocator;
import com.elravo.sdk.stats.wa.StatsReporter;
import com.elravo.sdk.util.StringUtils;
import com.elravo.sdk.util.TaskExecutor;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置管理
 * 1. 根据广告位Id，获取该广告位的实时配置信息
 * 2. 更新广告位的实时配置信息（从服务端请求或者从缓存中读取）
 */
public class AdConfigService {

    private static final String TAG = "AdConfigService";
    private static final String PREF_KEY = "";
    private static final String PREF_NAME = "";
    /**
     * Replaced only when a saved response carries "global_config", so an older value survives
     * replies that omit it; reset by clear().
     */
    @Nullable
    private JSONObject globalConfig; // 全局配置
    private CdConfigStore cdConfigStore;
    private InteractionConfigStore interactionConfigStore;
    private AdBlackListService adnFilter;
    private DisplayConfigStore displayConfigStore;
    private RemoteExTaService remoteExTaService;
    private SlotConfigStore slotConfigStore;
    private RemoteGiftBoxService remoteGiftBoxService;
    /**
     * Set on every fetch from the server key "noah_real_time_config" when debug mode is off: only
     * 0 disables, and a missing key defaults to 1 (enabled). In debug mode only
     * setRealTimeDisabled changes it.
     */
    private boolean realTimeDisabled;

    @Nullable
    private String dmpLabel; // DMP标签
    /**
     * In-memory copy of the persisted pairs; null means either not yet loaded from
     * SharedPreferences or absent from the last response.
     */
    private JSONObject realtimeKvPairs;
    @Nullable
    private JSONObject contextData;
    @Nullable
    private JSONObject kvPairs;
    @Nullable
    private String sdkVersion;
    /**
     * Copy-on-write, so the dispatch loops iterate a snapshot even if listeners register or
     * unregister during a callback.
     */
    @NonNull
    private List<IRealTimeConfigListener> realTimeListeners = new CopyOnWriteArrayList<>();
    /**
     * 记录各个广告位的配置信息，key 为广告位的 slotKey
     */
    @NonNull
    private final ConcurrentHashMap<String, JSONObject> slotConfigs;

    /**
     * Holder idiom: the single instance is built when this class is first initialized, which the
     * first getInstance call triggers.
     */
    public static class InstanceHolder {
        public static AdConfigService instance = new AdConfigService();
    }

    /**
     * Every store starts empty and is only filled by ConfigFetchCallback.onResponse; the
     * constructor is private so callers go through getInstance.
     */
    private AdConfigService() {
        slotConfigs = new ConcurrentHashMap<>();
        cdConfigStore = new CdConfigStore();
        interactionConfigStore = new InteractionConfigStore();
        adnFilter = new AdBlackListService();
        displayConfigStore = new DisplayConfigStore();
        remoteExTaService = new RemoteExTaService();
        slotConfigStore = new SlotConfigStore();
        remoteGiftBoxService = new RemoteGiftBoxService();
    }

    /**
     * A null object is written as an empty string, which loadSavedRealTimeConfig treats as
     * "nothing saved". apply() writes asynchronously.
     */
    private void saveRealTimeConfig(JSONObject jsonObject) {
        SharedPreferences.Editor preference = SharedPrefsProvider.getSharedPreferences(AdContext.getApplicationContext(), PREF_KEY)
                .edit();
        preference.putString(PREF_NAME, jsonObject != null ? jsonObject.toString() : "");
        preference.apply();
    }

    /**
     * 获取单例
     *
     * @return AdConfigService
     */
    public static AdConfigService getInstance() {
        return InstanceHolder.instance;
    }

    private void loadDisabledFlag() {
        realTimeDisabled = ServiceLocator.getAdContext().getServerConfig().getIntWithDefault("noah_real_time_config", 1) == 0;
    }

    /**
     * Returns null when nothing non-empty is stored or the stored text is not valid JSON; the
     * parse error is printed, not thrown.
     */
    private JSONObject loadSavedRealTimeConfig() {
        SharedPreferences preference = SharedPrefsProvider.getSharedPreferences(AdContext.getApplicationContext(), PREF_KEY);
        String realtimeKvPairString = preference.getString(PREF_NAME, "");
        try {
            if (StringUtils.isNotEmpty(realtimeKvPairString)) {
                return new JSONObject(realtimeKvPairString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<AdnAdapter> filterAdnAdapters(@NonNull List<AdnAdapter> adnAdapters) {
        return adnFilter.filterBlackList(adnAdapters);
    }

    /**
     * Returns null for empty arguments, when disabled, or when the slot has no stored config; a
     * missing param key gives an empty string from optString, not null.
     */
    public String getRealTimeString(String slotKey, String param) {
        if (StringUtils.isEmpty(slotKey) || StringUtils.isEmpty(param) || realTimeDisabled) {
            return null;
        }

        JSONObject jsonObject = getSlotConfig(slotKey);
        return jsonObject == null ? null : jsonObject.optString(param);
    }

    @Nullable
    public String getSdkConfigString(@NonNull String slotKey, @NonNull String param) {
        if (StringUtils.isEmpty(slotKey) || StringUtils.isEmpty(param) || realTimeDisabled) {
            return null;
        }

        JSONObject slotConfig = getSlotConfig(slotKey);
        if (slotConfig == null) {
            return null;
        }
        // Per-SDK settings are nested under "sdk_configs" inside the slot object; a missing object
        // gives null, while a missing key inside it gives an empty string.
        JSONObject sdkConfigs = slotConfig.optJSONObject("sdk_configs");
        if (sdkConfigs == null) {
            return null;
        }
        return sdkConfigs.optString(param);
    }

    public void setRealTimeDisabled(boolean realTimeDisabled) {
        this.realTimeDisabled = realTimeDisabled;
    }

    /**
     * Only drops the in-memory slot, global, context and kv data. dmpLabel, sdkVersion, the
     * disabled flag and the remote stores stay as they are, and the persisted real-time pairs
     * remain in SharedPreferences, so the next getRealtimeKvPairs reloads them.
     */
    public void clear() {
        this.slotConfigs.clear();
        this.globalConfig = null;
        this.contextData = null;
        this.kvPairs = null;
        this.realtimeKvPairs = null;
    }

    /**
     * 获取总配置信息
     *
     * @param slotKey 广告位ID
     * @return 返回广告位配置
     */
    @Nullable
    public JSONObject getSlotConfig(String slotKey) {
        return slotConfigs.get(slotKey);
    }

    /**
     * Read from slotConfigStore, which is filled from the same response but separately from
     * slotConfigs, so it can hold data even when getSlotConfig returns null.
     */
    public JSONArray getSlotConfigArray(String slotKey) {
        return slotConfigStore.getConfigArray(slotKey);
    }

    /**
     * Reads the field into a local once, so the null check and the read see the same object even
     * if saveSlotConfig or clear replaces it meanwhile.
     */
    public String getContextValue(String key) {
        JSONObject contextData = this.contextData;
        if (contextData != null && !realTimeDisabled) {
            return contextData.optString(key);
        }
        return null;
    }

    /**
     * 获取全局sdk配置
     *
     * @return 返回获取全局sdk配置
     */
    @Nullable
    public String getGlobalSdkConfig(@NonNull String key) {
        if (globalConfig == null || StringUtils.isEmpty(key) || realTimeDisabled) {
            return null;
        }
        return globalConfig.optString(key);
    }

    @Nullable
    public String getSdkVersion() {
        return realTimeDisabled ? null : sdkVersion;
    }

    /**
     * The contains check keeps one registration per listener, so it receives one callback per
     * fetch.
     */
    public void registerRealTimeConfigListener(@NonNull IRealTimeConfigListener listener) {
        if (!realTimeListeners.contains(listener)) {
            realTimeListeners.add(listener);
        }
    }

    /**
     * 获取DMP标签
     *
     * @return 返回DMP标签
     */
    @Nullable
    public String getDmpLabel() {
        return realTimeDisabled ? null : dmpLabel;
    }

    @Nullable
    public JSONObject getKvPairs() {
        return realTimeDisabled ? null : kvPairs;
    }

    @Nullable
    public JSONObject getRealtimeKvPairs() {
        if (realTimeDisabled) {
            return null;
        }
        // Lazy reload from SharedPreferences: after clear() or a fresh process the persisted pairs
        // come back on first access. When nothing is saved, the lookup repeats on each call
        // because the result stays null.
        if (realtimeKvPairs == null) {
            realtimeKvPairs = loadSavedRealTimeConfig();
        }
        return realtimeKvPairs;
    }


    public void unregisterRealTimeConfigListener(@NonNull IRealTimeConfigListener listener) {
        realTimeListeners.remove(listener);
    }

    public boolean isAdnBlocked(AdnAdapter adnInfo) {
        return adnFilter.isBlocked(adnInfo);
    }

    @NonNull
    private NetRequest newFetchRequest(AdRequest adRequest, @NonNull String url, String body) {
        // A non-empty debug URL from the request info overrides the server-provided config URL.
        String debugUrl = adRequest.getRequestInfo().debugFetchConfigRealTimeUrl;
        url = StringUtils.isNotEmpty(debugUrl) ? debugUrl : url;
        return new ConfigServerRequest(adRequest, null).
                buildRequest(url, false, body, true);
    }

    // 从请求数据中获取请求开始时间，并计算请求时长
    private long computeElapsed(@NonNull NetRequest request) {
        // Expects a Long start time under "key_start_time" in the request data. Without one the
        // start is taken as -1, so at uptime 50000 ms the result is 50001.
        Object startTime = request.getRequestData().get("key_start_time");
        long startTimeValue = startTime instanceof Long ? (Long) startTime : -1;
        long elapsed = SystemClock.uptimeMillis() - startTimeValue;
        return elapsed;
    }

    private void dispatchFail(@NonNull String slotKey, int errorCode, String msg, long elapsed) {
        for (IRealTimeConfigListener listener : realTimeListeners) {
            // Listeners always receive -1 as the last argument.
            listener.onFail(slotKey, errorCode, msg, elapsed, -1);
        }
    }

    private void dispatchSuccess(@NonNull String slotKey, @Nullable JSONObject data, long elapsed) {
        for (IRealTimeConfigListener listener : realTimeListeners) {
            listener.onSuccess(slotKey, data, elapsed, -1);
        }
    }

    @Nullable
    public String resolveRemoteString(String groupId, Map<String, String> info) {
        if (info != null) {
            // A missing or non-numeric tag parses to -1 and yields null. Tags 1 to 5 select cd,
            // interaction, display, ExTa and gift configs in that order, so "3" goes to
            // displayConfigStore; any other positive tag also yields null.
            int remoteTag = StringUtils.parseInt(info.get("remoteTag"), -1);
            if (remoteTag > 0) {
                if (remoteTag == 1) {
                    return cdConfigStore.resolveString(groupId, info);
                } else if (remoteTag == 2) {
                    return interactionConfigStore.resolveString(groupId, info);
                } else if (remoteTag == 3) {
                    return displayConfigStore.resolveString(groupId, info);
                } else if (remoteTag == 4) {
                    return remoteExTaService.resolveString(groupId, info);
                } else if (remoteTag == 5) { // gift_config
                    return remoteGiftBoxService.resolveGiftText(groupId, info);
                }
            }
        }
        return null;
    }


    @Nullable
    public RemoteConfigResult resolveRemoteMatch(String groupId, Map<String, String> info, AdServiceInfo adServiceInfo) {
        if (info != null) {
            // Only tags 2, 4 and 5 support condition matching; tags 1 and 3 fall through to null
            // here, even though resolveRemoteString accepts them.
            int remoteTag = StringUtils.parseInt(info.get("remoteTag"), -1);
            if (remoteTag > 0) {
                if (remoteTag == 2) {
                    return interactionConfigStore.resolveMatchConfig(groupId, info, adServiceInfo);
                } else if (remoteTag == 4) {
                    return remoteExTaService.resolveMatchConfig(groupId, info, adServiceInfo);
                } else if (remoteTag == 5) { // gift_config
                    return remoteGiftBoxService.resolveGiftMatch(groupId, info, adServiceInfo);
                }
            }
        }
        return null;
    }

    public void onConfigReceived(AdRequest request, NetRequest netRequest, JSONObject data) {
        // Stored data is left untouched while real-time config is disabled, even though the remote
        // stores were already loaded by the callback.
        if (data != null && !realTimeDisabled) {
            saveSlotConfig(request.getSlotKey(), data);
        }
    }

    @Nullable
    public String getAdnConfigValue(String slotKey, String targetKey, int adnId) {
        if (StringUtils.isEmpty(slotKey) || StringUtils.isEmpty(targetKey) || realTimeDisabled) {
            return null;
        }

        JSONObject slotConfig = getSlotConfig(slotKey);
        if (slotConfig == null) {
            return null;
        }
        // The first entry whose id equals adnId decides the result: if that entry has no "config"
        // object the answer is null, even when a later entry would match.
        JSONArray adnConfigs = slotConfig.optJSONArray("adn_config");
        if (adnConfigs != null && adnConfigs.length() > 0) {
            for (int i = 0; i < adnConfigs.length(); i++) {
                JSONObject item = adnConfigs.optJSONObject(i);
                if (item != null && item.optInt("") == adnId) {
                    JSONObject configJson = item.optJSONObject("config");
                    if (configJson == null) {
                        return null;
                    } else {
                        return configJson.optString(targetKey);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs on a TaskExecutor thread; holds everything needed to build the request and to route the
     * response back to the service.
     */
    private static class ConfigFetchTask implements Runnable {

        private final AdConfigService adConfigService;
        private final AdRequest adRequest;
        private final String body;

        public ConfigFetchTask(AdConfigService adConfigService, AdRequest adRequest, String body) {
            this.adConfigService = adConfigService;
            this.adRequest = adRequest;
            this.body = body;
        }

        @Override
        public void run() {
            // Refreshes the disabled flag before every fetch, so a server-side change takes effect
            // on the next request.
            if (!SdkDebugEnvoy.getInstance().isDebugEnable()) {
                adConfigService.loadDisabledFlag();
            }
            // check enable
            int fetchEnable = adRequest.getAdContext()
                    .getServerConfig()
                    .getIntForSlot(adRequest.getSlotKey(),
                            "request_realtime_config_enable",
                            1);
            // Per-slot switch, defaulting to 1; any other value skips the fetch silently, with no
            // stats report and no listener callback.
            if (fetchEnable != 1) {
                return;
            }
            AdContext adContext = adRequest.getAdContext();
            String fetchConfigUrl = adContext.getServerConfig().getRealTimeConfigUrl();
            // Reports status 0 at start with elapsed -1; the callback later reports -1 on network
            // failure or 1 on any response, with the measured time.
            StatsReporter.reportConfigFetch(adContext, 0, -1);
            new NetRequestBuilder().newCall(adConfigService.newFetchRequest(adRequest, fetchConfigUrl, body))
                    .enqueue(new ConfigFetchCallback(this, adContext));
        }
    }

    /**
     * Bridges the network result back to the service through the task's service and request
     * references.
     */
    private static class ConfigFetchCallback implements NetRequestCallback {

        private final ConfigFetchTask task;
        final AdContext adContext;

        public ConfigFetchCallback(ConfigFetchTask task, AdContext adContext) {
            this.task = task;
            this.adContext = adContext;
        }

        @Override
        public void onFailure(NetRequest request, NetError error) {
            long elapsed = task.adConfigService.computeElapsed(request);
            // The error code passed to listeners is always -1, and the message is the stack trace
            // text of the NetError.
            task.adConfigService.dispatchFail(task.adRequest.getSlotKey(), -1, Log.getStackTraceString(error), elapsed);
            StatsReporter.reportConfigFetch(adContext, -1, elapsed);
        }

        @Override
        public void onResponse(NetResponse response) {
            // The result is null for a non-200 status, an empty body, a non-zero "code", a
            // non-empty "msg" or a missing "data". The stores are still loaded with null; for the
            // ExTa and gift stores this replaces the slot's list with an empty one.
            JSONObject o = task.adConfigService.parseResponseData(response);
            task.adConfigService.adnFilter.parseBlackList(task.adRequest.getSlotKey(), o);
            task.adConfigService.cdConfigStore.loadConfigs(task.adRequest.getSlotKey(), o);
            task.adConfigService.interactionConfigStore.loadConfigs(task.adRequest.getSlotKey(), o);
            task.adConfigService.displayConfigStore.loadConfigs(task.adRequest.getSlotKey(), o);
            task.adConfigService.remoteExTaService.loadConfigs(task.adRequest.getSlotKey(), o);
            task.adConfigService.slotConfigStore.loadConfigs(task.adRequest.getSlotKey(), o);
            task.adConfigService.remoteGiftBoxService.loadGiftConfigs(task.adRequest.getSlotKey(), o);
            // Only a parsed data object reaches saveSlotConfig; a null result leaves slotConfigs
            // and the global data as they were.
            if (o != null) {
                task.adConfigService.onConfigReceived(task.adRequest, response.getRequest(), o);
            }
            long elapsed = task.adConfigService.computeElapsed(response.getRequest());
            // Listeners get onSuccess for any response, including when o is null after a rejected
            // reply; only transport failures reach onFailure.
            task.adConfigService.dispatchSuccess(task.adRequest.getSlotKey(), o, elapsed);
            StatsReporter.reportConfigFetch(adContext, 1, elapsed);
        }
    }

    /**
     * 在后台线程中从服务器拉取实时配置
     */
    public void fetchRealTimeConfig(@NonNull AdRequest adRequest, String body) {
        // Returns at once; the result is only observable through registered listeners and the
        // stored configs.
        TaskExecutor.execute(new ConfigFetchTask(this, adRequest, body));
    }

    @Nullable
    private JSONObject parseResponseData(@NonNull NetResponse response) {
        if (response.getCode() != HttpURLConnection.HTTP_OK) {
            return null;
        }
        String dataJsonString = null;
        try {
            // An IOException while reading leaves the string null, which the next check turns into
            // a null result.
            dataJsonString = response.getBody().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(dataJsonString)) {
            return null;
        }

        try {
            JSONObject responseData = new JSONObject(dataJsonString);
            // The envelope must have "code" 0 and an absent or empty "msg"; either condition
            // failing discards the whole reply.
            int code = responseData.optInt("code", -1);
            if (code != 0) {
                return null;
            }
            String msg = responseData.optString("msg", "");
            if (!"".equals(msg)) {
                return null;
            }
            JSONObject jsonObject = responseData.optJSONObject("data");
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 更新广告位的总配置
     *
     * @param jsonObject 服务端返回的配置信息
     */
    public void saveSlotConfig(@NonNull String slotKey, @NonNull JSONObject jsonObject) {
        // "global_config" and "context_data" replace the current values only when present.
        // dmp_label, kv_pairs and realtime_kv_pairs are overwritten on every call, becoming empty
        // or null when absent.
        JSONObject globalConfig = jsonObject.optJSONObject("global_config");
        if (globalConfig != null) {
            this.globalConfig = globalConfig;
        }
        JSONArray slotConfigs = jsonObject.optJSONArray("slot_configs");
        if (slotConfigs != null) {
            for (int i = 0; i < slotConfigs.length(); i++) {
                JSONObject slotConfig = slotConfigs.optJSONObject(i);
                // Only the entry whose "slot_key" equals the requesting slot is kept; entries for
                // other slots are ignored, and if several match, the last one wins.
                if (slotConfig != null && slotKey.equals(slotConfig.optString("slot_key"))) {
                    this.slotConfigs.put(slotKey, slotConfig);
                }
            }
        }

        JSONObject contextData = jsonObject.optJSONObject("context_data");
        if (contextData != null) {
            this.contextData = contextData;
        }
        String sdkVersion = jsonObject.optString("", "2.0");
        if (StringUtils.isNotEmpty(sdkVersion)) {
            this.sdkVersion = sdkVersion;
        }
        dmpLabel = jsonObject.optString("dmp_label");
        kvPairs = jsonObject.optJSONObject("kv_pairs");
        // 实时kv对同时持久化保存
        realtimeKvPairs = jsonObject.optJSONObject("realtime_kv_pairs");
        // Persisted on every save, so an absent object writes an empty string and replaces any
        // previously saved pairs.
        saveRealTimeConfig(realtimeKvPairs);
    }

}
