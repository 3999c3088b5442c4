/*
 * Gathers splash-related request data and asks the rule engine for two things: a sensitivity map
 * through the "splash_sens_model" model, and an estimated ad value through
 * "ad_get_value_estimate". Both do nothing useful unless ServiceManager supplies an enabled rule
 * engine. The sensitivity path is asynchronous and reports through SensDataCallback. The price
 * path is synchronous: it fetches input through the DataProvider, loads the slot config,
 * evaluates, and returns a Double or null.
 */
package com.elravo.sdk.business.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.api.IRealTimeDataCallback;
import com.elravo.api.RequestInfo;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.service.ServiceManager;
import com.elravo.sdk.util.CollectionUtil;

import java.util.Map;

import org.json.JSONObject;

public class SplashSensUtils {

    /**
     * The callback is called only when the engine is enabled and the evaluation result is a Map. A
     * disabled engine or a non-Map result means it is never called.
     */
    public static void prepareSplashSensData(@NonNull AdRequest adRequest, @NonNull final SensDataCallback callback) {
        RuleEngine ruleEngine = ServiceManager.getRuleEngine();
        if (ruleEngine != null && ruleEngine.isEnable()) {
            JSONObject jsonObject = new JSONObject();
            try {
                RequestInfo requestInfo = adRequest.getRequestInfo();
                // With empty app params nothing is added, not even slot_key, and an empty object
                // is still evaluated.
                if (!CollectionUtil.isMapEmpty(requestInfo.appParams)) {
                    jsonObject.put("slot_key", adRequest.getSlotKey());
                    jsonObject.put("cms_user_level", requestInfo.appParams.get("user_level"));
                    jsonObject.put("cms_user_tag", requestInfo.appParams.get("user_tag"));
                    jsonObject.put("hc_shake_turn_control", requestInfo.appParams.get("hc_shake_turn_control"));
                    // Missing app-param values are null and are dropped by JSONObject.put, so
                    // those keys are simply absent. The real-time outer params default to an empty
                    // string instead.
                    jsonObject.put("noah_spl_tc", AdContext.getInstance().getRealTimeOuterParam(IRealTimeDataCallback.OuterParamDef.NOAH_SPLASH_TURN_CONTROL.getKey(), ""));
                    jsonObject.put("hc_rtb_shake_accelertion", requestInfo.appParams.get("hc_rtb_shake_accelertion"));
                    jsonObject.put("noah_spl_sc", AdContext.getInstance().getRealTimeOuterParam(IRealTimeDataCallback.OuterParamDef.NOAH_SPLASH_SHACK_CONTROL.getKey(), ""));
                    jsonObject.put("adm_shake_accelertion", requestInfo.appParams.get("adm_shake_accelertion"));
                    // The input key "tanx_sdk_shake_accelertion" is filled from the app-param key
                    // "tanx_shake_accelertion".
                    jsonObject.put("tanx_sdk_shake_accelertion", requestInfo.appParams.get("tanx_shake_accelertion"));
                }
                RunLog.d("Noah-RuleEngine", "get sens data from rule, input data: " + jsonObject);
            } catch (Throwable e) {
                RunLog.e("Noah-RuleEngine", "get sens data from rule, input data error", e);
            }
            ruleEngine.evaluateAsync(adRequest.getSlotKey(), "splash_sens_model", jsonObject, new RuleEvaluateCallback() {
                @Override
                public void onEvaluated(@Nullable Object result) {
                    // The map is cast unchecked to string values, and no element types are
                    // checked.
                    if (result instanceof Map) {
                        Map<String, String> sensResultMap = (Map<String, String>) result;
                        callback.onSensData(sensResultMap);
                    }
                }
            });
        } else {
            RunLog.d("Noah-RuleEngine", "prepareSplashSensDataFromRule is disable");
        }
    }

    /**
     * Returns null when the engine is missing or disabled, when there is no DataProvider, when the
     * result is not a Number, or when any Throwable occurs. Without a DataProvider, evaluation is
     * skipped entirely.
     */
    @Nullable
    public static Double getAdEstimatedPrice(@NonNull String slotKey) {
        RuleEngine ruleEngine = ServiceManager.getRuleEngine();
        if (ruleEngine != null && ruleEngine.isEnable()) {
            try {
                // 1. 组装输入参数
                JSONObject inputData = new JSONObject();
                inputData.put("slot_key", slotKey);
                DataProvider dataProvider = ruleEngine.getDataProvider();
                if (dataProvider != null) {
                    // A JSONObject from the provider replaces the input. Any other result,
                    // including null, falls back to a new empty object.
                    Object inputResult = dataProvider.queryData("sadv_adk_query", inputData, null);
                    if (inputResult instanceof JSONObject) {
                        inputData = (JSONObject) inputResult;
                    } else {
                        inputData = null;
                        RunLog.e("Noah-RuleEngine", "getAdEstimatedPrice get data error: " + slotKey);
                    }
                    if (inputData == null) {
                        inputData = new JSONObject();
                    }
                    // slot_key is written again so it is present even if the provider's object
                    // left it out or held another value.
                    inputData.put("slot_key", slotKey);
                    ConfigManager configManager = ruleEngine.getConfigManager();
                    if (configManager != null) {
                        // The slot's config is loaded before evaluate runs, so the evaluation sees
                        // the loaded rules.
                        configManager.loadConfig(slotKey);
                    }
                    RunLog.d("Noah-RuleEngine", "getAdEstimatedPrice input: " + inputData);
                    // 2. 获取结果
                    Object result = ruleEngine.evaluate(slotKey, "ad_get_value_estimate", inputData);
                    if (result instanceof Number) {
                        // Any Number is widened, so an Integer 3 is returned as 3.0.
                        return ((Number) result).doubleValue();
                    } else {
                        RunLog.e("Noah-RuleEngine", "getAdEstimatedPrice result does not meet expectations " + slotKey);
                    }
                }
            } catch (Throwable e) {
                RunLog.e("Noah-RuleEngine", "getAdEstimatedPrice error", e);
            }
        } else {
            RunLog.d("Noah-RuleEngine", "getAdEstimatedPrice is disable： " + (ruleEngine == null));
        }
        return null;
    }

    /**
     * Receives the sensitivity map from the splash model. It is only called with a non-null map.
     */
    public interface SensDataCallback {
        void onSensData(@Nullable Map<String, String> sensData);
    }
}
