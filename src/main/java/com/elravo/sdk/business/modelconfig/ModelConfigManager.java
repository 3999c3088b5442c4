/*
 * Keeps the latest ModelInfo per slot key and tells registered listeners when the value for their
 * model key changes. Entries come from two sources. init loads the server config's extra
 * "slot_configs" array with source 0, then registers a server config listener that re-reads a
 * slot's "model" string on every change with source 1. Each update parses the string, compares
 * each listener key's value against the stored info, notifies on differences and stores the new
 * info; an empty string removes the slot. addListener replays every stored slot, so a listener
 * registered after init still receives them all.
 */
package com.elravo.sdk.business.modelconfig;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.service.ServiceLocator;
import com.elravo.sdk.util.StringUtils2;
import com.elravo.sdk.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelConfigManager {
    private static final String TAG = "ModelInfoManager";

    /**
     * Holds listeners per model key; plain HashMap, guarded by this instance's lock.
     */
    private Map<String, List<ModelListener>> listenersByKey = new HashMap<>(4);
    /**
     * Maps each slot key to its last parsed model. It is written only inside the synchronized
     * update and read by the replay in addListener.
     */
    private Map<String, ModelInfo> modelInfos = new ConcurrentHashMap<>();

    public static final class InstanceHolder {

        private static final ModelConfigManager INSTANCE = new ModelConfigManager();

        private InstanceHolder() {
        }

        public static ModelConfigManager getInstance() {
            return INSTANCE;
        }
    }

    private ModelConfigManager() {
    }

    /**
     * 更新模型信息
     */
    private synchronized void updateModelInfo(@NonNull String slotKey, @NonNull String modelInfo, int source) {
        // An empty string leaves newInfo null, which is handled as removal of the slot.
        ModelInfo newInfo = null;
        if (!StringUtils2.isEmpty(modelInfo)) {
            newInfo = JSON.parseObject(modelInfo, ModelInfo.class);
        }

        if (newInfo == null) {
            // Removal notifies the listeners of every model key with null, but only if the slot
            // had info; removing an unknown slot is silent.
            ModelInfo oldInfo = modelInfos.remove(slotKey);
            if (oldInfo != null) {
                for (List<ModelListener> listeners : listenersByKey.values()) {
                    for (ModelListener listener : listeners) {
                        listener.onModelChanged(slotKey, null, source);
                    }
                }
            }
            return;
        }

        ModelInfo oldInfo = modelInfos.get(slotKey);

        if (!CollectionUtil.isEmptyMap(listenersByKey)) {
            for (String key : listenersByKey.keySet()) {
                List<ModelListener> listeners = listenersByKey.get(key);
                if (CollectionUtil.isEmpty(listeners)) {
                    continue;
                }

                // Values are compared per key. For example, if the old info had walle "a" and
                // analyze_engine "x", and the new one has walle "a" and analyze_engine "y", only
                // analyze_engine listeners are called, with "y". A slot seen for the first time
                // notifies every key, even when its value is null. Source is not compared, so the
                // same values arriving from another source notify nobody.
                if (oldInfo == null || !TextUtils.equals(newInfo.get(key), oldInfo.get(key))) {
                    for (ModelListener listener : listeners) {
                        listener.onModelChanged(slotKey, newInfo.get(key), source);
                    }
                }
            }
        }

        // The source is stamped after listeners are notified and is kept so that addListener can
        // replay it.
        newInfo.source = source;
        modelInfos.put(slotKey, newInfo);
    }

    private void loadSlotModels() {
        JSONObject extra = ServiceLocator.getAdContext().getServerConfig().getExtraJsonObject();
        if (extra == null) {
            return;
        }

        JSONArray slotConfigs = extra.optJSONArray("slot_configs");
        if (slotConfigs != null && slotConfigs.length() > 0) {
            for (int i = 0; i < slotConfigs.length(); i++) {
                try {
                    JSONObject slotConfig = slotConfigs.getJSONObject(i);

                    String slotKey = slotConfig.optString("slot_key");
                    // Only entries for which isKeyEnabled returns false are loaded here, and an
                    // entry missing slot_key or model is skipped.
                    if (!ServiceLocator.getAdContext().getServerConfig().isKeyEnabled(slotKey)) {
                        String model = slotConfig.optString("model");
                        if (StringUtils2.isNotEmpty(slotKey) && StringUtils2.isNotEmpty(model)) {
                            updateModelInfo(slotKey, model, 0);
                        }
                    }
                } catch (Throwable e) {
                    // A malformed entry is skipped; the remaining entries still load.
                }
            }
        }
    }

    public static ModelConfigManager getInstance() {
        return ModelConfigManager.InstanceHolder.getInstance();
    }

    public synchronized void removeListener(@NonNull ModelListener listener) {
        // The listener's key list stays in the map even once it is empty; the update loop skips
        // empty lists.
        List<ModelListener> listeners = listenersByKey.get(listener.getModelKey());
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void init() {
        loadSlotModels();

        ServiceLocator.getAdContext().getServerConfig().addListener(new ServerConfig.ConfigListener() {
            @Override
            public void onConfigChanged(@NonNull String slotKey) {
                // An empty or missing model falls back to "", which removes the slot and notifies
                // listeners with null.
                String modelInfo = ServiceLocator.getAdContext().getServerConfig().getStringWithFallback(slotKey, "model", "");
                updateModelInfo(slotKey, modelInfo, 1);
            }
        });
    }

    public synchronized void addListener(@NonNull ModelListener listener) {
        List<ModelListener> listeners = listenersByKey.get(listener.getModelKey());
        if (listeners == null) {
            listeners = new ArrayList<>();
            listenersByKey.put(listener.getModelKey(), listeners);
        }

        // A listener already registered (compared by equals) is neither added twice nor replayed.
        // The replay runs under the lock, so no update can interleave with it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // 注册时，将已有模型信息通知给到监听方
            for (Map.Entry<String, ModelInfo> entry : modelInfos.entrySet()) {
                ModelInfo info = entry.getValue();
                listener.onModelChanged(entry.getKey(), info.get(listener.getModelKey()), info.source);
            }
        }
    }
}
