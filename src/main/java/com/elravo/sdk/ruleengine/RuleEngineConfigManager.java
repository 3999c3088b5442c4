/*
 * Keeps the rule models for each slot and hands out parsed rules by slot and scene. New model JSON
 * arrives through onModelChanged, which prepareSplashConfig also calls with a slot's stored config
 * on loadConfig; entries whose MD5 does not match their content are dropped and the rest replace
 * the slot's list. Rules are parsed eagerly when the rule engine switch is on, otherwise lazily in
 * getConfig on first request. One process-wide instance is reached through getInstance.
 */
package com.elravo.sdk.ruleengine;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.elravo.logger.NHLogger;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.modelconfig.ModelListener;
import com.elravo.sdk.business.ruleengine.ConfigManager;
import com.elravo.sdk.business.subscribe.utils.Md5Utils;
import com.elravo.sdk.config.SdkConfigCenter;
import com.elravo.sdk.service.ServiceLocator;
import com.elravo.sdk.util.CollectionUtil;
import com.elravo.sdk.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RuleEngineConfigManager implements ModelListener, ConfigManager {

    private static final String TAG = "RuleEngineConfigManager";

    @NonNull
    @Override
    public String getModelKey() {
        return "rule_engine";
    }


    /**
     * Lists are CopyOnWriteArrayLists, so getConfig can iterate one while onModelChanged refills
     * it; an existing list is refilled in place rather than replaced.
     */
    private final Map<String, List<ModelInfo>> configsBySlot = new ConcurrentHashMap<>();

    public static RuleEngineConfigManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The holder class is loaded, and the instance created, on the first getInstance call.
     */
    private static final class SingletonHolder {
        private static final RuleEngineConfigManager instance = new RuleEngineConfigManager();

        private SingletonHolder() {
        }

        public static RuleEngineConfigManager getInstance() {
            return instance;
        }
    }

    private RuleEngineConfigManager() {
    }

    /**
     * Expects ruleAndData to be a JSON object with a "rule" array and an optional "server_data"
     * object; a missing "rule" makes parseRule throw. Failures are logged and reported and leave
     * parsedRule as it was, while parsed is set in finally either way, so getConfig does not parse
     * a failed entry again.
     */
    private void parseRuleConfig(@NonNull String slotKey, @NonNull ModelInfo modelInfo) {
        try {
            RunLog.d("Noah-RuleEngine", "RuleEngineConfigManager ,parse rule config, slot: " + slotKey + " , scene: " + modelInfo.scene);
            long startTime = System.currentTimeMillis();
            JSONObject model = new JSONObject(modelInfo.ruleAndData);
            JSONArray ruleData = model.optJSONArray("rule");
            Rule rule = RuleParser.parseRule(modelInfo, ruleData);
            long costTime = System.currentTimeMillis() - startTime;
            RunLog.d("Noah-RuleEngine", "RuleEngineConfigManager ,parse rule config complete, slot: " + slotKey + " , scene: " + modelInfo.scene + " , cost: " + costTime);
            JSONObject serverData = model.optJSONObject("server_data");
            modelInfo.parsedRule = new Pair<Rule, JSONObject>(rule, serverData);
        } catch (Throwable e) {
            RunLog.e("Noah-RuleEngine", "RuleEngineConfigManager ,parse rule config error, slot: " + slotKey + " , config: " + modelInfo, e);
            NHLogger.sendException(e);
        } finally {
            modelInfo.parsed = true;
        }
    }

    /**
     * Synchronized so two concurrent loads of one slot cannot both fill it. It returns without
     * loading when direct loading is off, when the slot already has models, or when the stored
     * config is expired and verification is enabled; an expired config is still loaded if
     * verification is off.
     */
    private synchronized void prepareSplashConfig(@NonNull String slotKey) {
        if (!RuleUtils.isSplashValueRuleLoadDirect()) {
            RunLog.d("Noah-RuleEngine", "prepare splash config directly is disable, do nothing");
            return;
        }

        if (configsBySlot.containsKey(slotKey)) {
            RunLog.d("Noah-RuleEngine", "prepare splash config directly, already has config, do nothing");
            return;
        }

        try {
            if (ServiceLocator.getAdContext().getConfigStore().isConfigExpired(slotKey) && RuleUtils.isRuleConfigVerifyEnabled()) {
                RunLog.d("Noah-RuleEngine", "prepare splash config directly, config is expired, do nothing");
                return;
            }

            JSONObject config = ServiceLocator.getAdContext().getConfigStore().getSlotConfig(slotKey);
            if (config != null) {
                // The stored slot config holds the models under the same "rule_engine" key that
                // getModelKey returns; the version 0 passed here is not used by onModelChanged.
                onModelChanged(slotKey, config.optString("rule_engine"), 0);
                RunLog.d("Noah-RuleEngine", "prepare splash config directly, success");
            }
        } catch (Throwable e) {
            RunLog.e("Noah-RuleEngine", "prepare splash config directly, error", e);
            NHLogger.sendException(e);
        }
    }

    /**
     * With the switch off, the models stay stored but unparsed; getConfig does not check the
     * switch and parses an entry when it is first asked for.
     */
    private void parseRuleConfigs(@NonNull String slotKey, @NonNull List<ModelInfo> configs) {
        if (!RuleEngineSwitch.getInstance().isEnable()) {
            RunLog.d("Noah-RuleEngine", "RuleEngineConfigManager ,parse rule configs, rule engine is disable");
            return;
        }
        // 遍历缓存所有规则信息，解析规则
        for (ModelInfo config : configs) {
            parseRuleConfig(slotKey, config);
        }
    }

    /**
     * Returns the pair for the first model whose scene equals ruleScene, parsing it on demand;
     * null means no models for the slot, no matching scene, a failed first parse or a caught
     * exception.
     */
    @Nullable
    public Pair<Rule, JSONObject> getConfig(@NonNull String slotKey, @NonNull String ruleScene) {

        try {
            List<ModelInfo> configs = configsBySlot.get(slotKey);
            if (CollectionUtil.isEmpty(configs)) {
                return null;
            }

            for (ModelInfo config : configs) {
                if (TextUtils.equals(config.scene, ruleScene)) {
                    if (config.parsed) {
                        return config.parsedRule;
                    } else {
                        RunLog.d("Noah-RuleEngine", "RuleEngineConfigManager ,get config, rule program is not parse, do parse now, slot: " + slotKey + " , scene: " + ruleScene);
                        parseRuleConfig(slotKey, config);
                        return config.parsedRule;
                    }
                }
            }
        } catch (Throwable e) {
            RunLog.e("Noah-RuleEngine", "RuleEngineConfigManager ,get config error, slot: " + slotKey + " , scene: " + ruleScene, e);
            NHLogger.sendException(e);
        }

        return null;
    }

    /**
     * Replaces the slot's models with the valid entries of a JSON array, e.g. an array of three
     * where one entry's MD5 differs leaves two. A null or empty string, an empty array, or an
     * array with no valid entries removes the slot entirely.
     */
    @Override
    public void onModelChanged(@NonNull String slotKey, @Nullable String subConfigStr, int version) {

        try {
            RunLog.d("Noah-RuleEngine", "RuleEngineConfigManager ,onModelConfigChanged, slotKey: " + slotKey + " , subConfigStr: " + subConfigStr);
            List<ModelInfo> newConfigList = null;
            if (!StringUtils2.isEmpty(subConfigStr)) {
                newConfigList = JSON.parseArray(subConfigStr, ModelInfo.class);
                if (!CollectionUtil.isEmpty(newConfigList)) {
                    List<ModelInfo> removeList = new ArrayList<>();
                    for (ModelInfo item : newConfigList) {
                        // verify config
                        String ruleAndDataMd5 = Md5Utils.getMd5(item.ruleAndData);
                        if (!TextUtils.equals(ruleAndDataMd5, item.ruleAndDataMd5)) {
                            removeList.add(item);
                            RunLog.e("Noah-RuleEngine", "RuleEngineConfigManager ,config changed, rule config is invalid, slotKey: " + slotKey + " , scene: " + item.scene);
                        }
                    }

                    if (!CollectionUtil.isEmpty(removeList)) {
                        newConfigList.removeAll(removeList);
                    }

                }
            }
            if (!CollectionUtil.isEmpty(newConfigList)) {
                List<ModelInfo> oldList = configsBySlot.get(slotKey);
                if (oldList == null) {
                    oldList = new CopyOnWriteArrayList<>(newConfigList);
                    configsBySlot.put(slotKey, oldList);
                } else {
                    oldList.clear();
                    oldList.addAll(newConfigList);
                }
                parseRuleConfigs(slotKey, oldList);
            } else {
                configsBySlot.remove(slotKey);
                RunLog.d("Noah-RuleEngine", "RuleEngineConfigManager ,config changed, rule config is empty, slotKey: " + slotKey);
            }
        } catch (Throwable e) {
            RunLog.e("Noah-RuleEngine", "RuleEngineConfigManager ,parse rule config error, slot: " + slotKey, e);
            NHLogger.sendException(e);
        }
    }


    /**
     * Only triggers the direct stored-config load, which does nothing once the slot has models.
     */
    @Override
    public void loadConfig(@NonNull String slotKey) {
        prepareSplashConfig(slotKey);
    }

    /**
     * Registration errors are logged and reported, not thrown.
     */
    public void init() {
        try {
            SdkConfigCenter.getInstance().register(this);
        } catch (Throwable e) {
            RunLog.e("Noah-RuleEngine", "RuleEngineConfigManager ,init config manager error", e);
            NHLogger.sendException(e);
        }
    }

}
