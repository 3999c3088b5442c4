/*
 * Builds a JSON input from an AdServiceInfo and the local interaction counters, then asks the rule
 * engine to evaluate the "exta_height_model" model for the ad's slot. cultHeightFromRule does this
 * asynchronously behind an SDK config switch and reports -1 when it cannot. getFromRuleEngine
 * evaluates synchronously, reads result key "ext" and wraps a HashMap result in a
 * ScrollCaseResult. Ad-network extra data is merged last, so its keys override the base fields.
 */
package com.elravo.sdk.business.ruleengine;

import androidx.annotation.Nullable;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.ad.AdData;
import com.elravo.sdk.business.struct.AdStruct;
import com.elravo.sdk.service.AdServiceInfo;
import com.elravo.sdk.service.ScrollCaseResult;
import com.elravo.sdk.service.ServiceLocator;
import com.elravo.sdk.service.ServiceManager;
import com.elravo.sdk.util.AdKeyUtil;
import com.elravo.sdk.util.AdLocalStats;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RuleEngineUtils {
    private static final String TAG = "NoahRuleEngineServiceUtils";
    private static final String HEIGHT_MODEL_SLOT = "exta_height_model";
    /**
     * The callback receives -1 at once when the config switch is off, the engine is absent or the
     * engine is disabled. Otherwise the engine calls it later. The input may be null if building
     * it threw.
     */
    public static void cultHeightFromRule(AdServiceInfo adServiceInfo, RuleEvaluateCallback ruleEvaluateCallback) {
        boolean isCultFromRuleEnable = isRuleExtClickEnabled();
        RunLog.d(TAG, "cult from config, isCultFromRuleEnable: " + isCultFromRuleEnable);
        if (isCultFromRuleEnable) {
            RuleEngine ruleEngine = ServiceManager.getRuleEngine();
            if (ruleEngine != null && ruleEngine.isEnable()) {
                RunLog.d(TAG, "cult from rule engine");
                ruleEngine.evaluateAsync(adServiceInfo.getSlotKey(), HEIGHT_MODEL_SLOT, createInputData(adServiceInfo), ruleEvaluateCallback);
                return;
            }
        }
        if (ruleEvaluateCallback != null) {
            ruleEvaluateCallback.onEvaluated(-1);
        }
    }

    @Nullable
    public static ScrollCaseResult getFromRuleEngine(AdServiceInfo adServiceInfo) {
        try {
            RuleEngine ruleEngine = ServiceManager.getRuleEngine();
            if (ruleEngine == null) {
                RunLog.d(TAG, "getFromRuleEngine, ruleEngineService is null");
                return null;
            }

            // Unlike cultHeightFromRule, this path checks neither the config switch nor isEnable.
            // Any exception, including one thrown while building the input, ends in a null return.
            Object ret = ruleEngine.evaluate(adServiceInfo.getSlotKey(), HEIGHT_MODEL_SLOT, createInputData(adServiceInfo), "ext");
            RunLog.d(TAG, "getFromRuleEngine success, result: " + ret);
            // Only a HashMap is accepted. Any other Map implementation or value type is logged and
            // gives null.
            if (ret instanceof HashMap) {
                RunLog.d(TAG, "getFromRuleEngine success, mScrollCase: " + ret);
                return new ScrollCaseResult((HashMap) ret);
            } else {
                RunLog.e(TAG, "getFromRuleEngine error, result is not HashMap");
            }
        } catch (Exception e) {
            RunLog.e(TAG, "getFromRuleEngine error", e);
        }
        return null;
    }

    /**
     * 组装规则引擎的输入数据
     */
    @Nullable
    private static JSONObject createInputData(AdServiceInfo adServiceInfo) {
        try {
            JSONObject input = new JSONObject();
            input.put("slot_key", adServiceInfo.getSlotKey());
            input.put("adn_id", adServiceInfo.getAdnId());
            // JSONObject.put with a null value would remove the key, so JSONObject.NULL keeps
            // "ind1" present in the input.
            input.put("ind1", adServiceInfo.getInd1() != null ? adServiceInfo.getInd1() : JSONObject.NULL);
            input.put("creative_type", adServiceInfo.getCreateType()); // 广告返回类型
            input.put("price", adServiceInfo.getPrice());
            input.put("media_type", adServiceInfo.getMediaType()); // 欲请求广告类型
            input.put("sdk_open_slide_touch", adServiceInfo.getSdkOpenSlideTouch());
            input.put("noah_scroll_style", adServiceInfo.getScrollStyle());
            input.put("noah_nativeshake_style", adServiceInfo.getNativeShakeStyle());
            input.put("noah_nativeshake_logo", adServiceInfo.getNativeShakeLogo());
            // These three counters are read per slot key from AdLocalStats at the time the input
            // is built.
            input.put("last_shake_count", AdLocalStats.getInstance().getLastShakeCount(adServiceInfo.getSlotKey()));
            input.put("last_slide_count", AdLocalStats.getInstance().getLastSlideCount(adServiceInfo.getSlotKey()));
            input.put("last_extclick_count", AdLocalStats.getInstance().getLastExtClickCount(adServiceInfo.getSlotKey()));
            fillInputData(adServiceInfo, input);
            return input;
        } catch (Throwable e) {
            RunLog.e(TAG, "createInputData error", e);
            return null;
        }
    }

    /**
     * 是否通过规则引擎计算高度
     */
    private static boolean isRuleExtClickEnabled() {
        // The switch defaults to 1 when the config has no value. Any value other than 1 turns
        // rule-based height off.
        int ruleExtClickSwitch = ServiceLocator.getAdContext().getSdkConfig().getInt("rule_ext_clk_h_enable", 1);
        return ruleExtClickSwitch == 1;
    }

    private static void fillInputData(AdServiceInfo adServiceInfo, JSONObject inputData) throws JSONException {
        AdData adData = adServiceInfo.getAdData();
        if (adData != null) {
            inputData.put("session_id", adData.getSessionId());
            inputData.put("ad_download_type", adData.isDownloadAd() ? 1 : 0);
            inputData.put("a_template_id", adData.getTemplateId());
            inputData.put("placement_id", adData.getPlacementId());
            inputData.put("is_dp", adData.getMultiMergeTemplate() != null ? 1 : 0);
            inputData.put("hcDsp", adData.getHcDsp());
            // A splash sensitivity of -1 leaves "spl_sens" out of the input entirely.
            if (adData.getSplashSens() != -1) {
                inputData.put("spl_sens", adData.getSplashSens());
            }
            AdStruct structAdContent = adData.getAdStruct();
            RunLog.d(TAG, "createInputData, structAdContent is null ? " + (structAdContent == null) + " , isHcAd: " + AdKeyUtil.isHcAd(adServiceInfo.getAdnId()));
            if (structAdContent != null && structAdContent.extraData != null) {
                // The extra data is re-parsed from its string form into a separate JSONObject
                // before its keys are copied.
                JSONObject adnFields = new JSONObject(structAdContent.extraData.toString());
                Iterator<String> it = adnFields.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    Object value = adnFields.get(key);
                    // Numeric strings for adn_id or ind1 are stored as ints, so "12" becomes 12. A
                    // non-numeric string fails the parse, is logged and falls through to be stored
                    // unchanged.
                    if ("adn_id".equals(key) || "ind1".equals(key)) {
                        if (value instanceof String) {
                            try {
                                inputData.put(key, Integer.parseInt((String) value));
                                continue;
                            } catch (Throwable e) {
                                RunLog.e(TAG, "createInputData parse adn_id or ind1 error", e);
                            }
                        }
                    }
                    // Extra-data keys overwrite fields set earlier, such as the adn_id from
                    // AdServiceInfo. Null values are stored as JSONObject.NULL so the key stays
                    // present.
                    inputData.put(key, value != null ? value : JSONObject.NULL);
                }
            }
        }
    }
}
