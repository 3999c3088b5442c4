/*
 * Builds one flat JSONObject of tracking properties for a successful ad fill and sends it as the
 * "meteor_ad_fill_success" event through AdStatisticsReporter. The properties come from SDK-wide
 * values, the timing and code arguments, and two optional ad JSON objects. When either JSON
 * argument is null, its block is skipped, so its properties are absent rather than defaulted. In
 * debug mode the finished properties are logged before tracking.
 */
package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONObject;

public class MeteorAdReporter {
    public static void reportFillSuccess(JSONObject advertInfo, JSONObject infoJsonObject, int source, String codeId, long jsonLoadedTime, long advertLoadedTime, long take, String replaceCodeId) {
        JSONObject props = new JSONObject();
        // A single try covers every put. An exception stops filling at that point, and the event
        // is still tracked with whatever was added before it.
        try {
            // ssp_sdk_version is added only when the registry has a "meteor" entry, and it takes
            // that entry's name.
            ReflectInfo meteorInfo = AdSourceRegistry.find("meteor");
            if (meteorInfo != null) {
                props.put("ssp_sdk_version", meteorInfo.name);
            }

            props.put("sdk_version_code", AdSdk.getSdkVersionCode());
            props.put("sdk_version_name", AdSdk.getSdkVersion());
            props.put("app_id", AdSdk.getPrdId());
            // The arguments are mapped to keys: source becomes fill_result, advertLoadedTime
            // becomes replace_take, jsonLoadedTime becomes request_take and replaceCodeId becomes
            // replace_take_code.
            props.put("fill_result", source);
            props.put("take", take);

            props.put("replace_take", advertLoadedTime);
            props.put("request_take", jsonLoadedTime);
            props.put("replace_take_code", replaceCodeId);

            if (advertInfo != null) {
                // When an advertInfo field is missing, a string defaults to "", while ad_pos_type
                // and ad_ecpm_change default to -1.
                props.put("adpos_id", advertInfo.optString("adPosId", ""));
                props.put("v_adpos_id", advertInfo.optString("vAdposId", ""));
                props.put("bid_request_id", advertInfo.optString("requestId", ""));
                props.put("session_id", advertInfo.optString("sessionId", ""));
                props.put("ad_pos_type", advertInfo.optInt("adPosType", -1));
                props.put("ad_pos_type_name", advertInfo.optString("adPosTypeName", ""));
                props.put("replace_session_id", advertInfo.optString("replaceSessionId", ""));
                props.put("replace_source_id", advertInfo.optString("replacePlatform", ""));
                props.put("replace_placement_id", advertInfo.optString("replacePlacementId", ""));
                props.put("ad_app_package_name", advertInfo.optString("adAppPackageName", ""));
                props.put("ad_app_change_name", advertInfo.optString("adAppName", ""));
                props.put("ad_ecpm_change", advertInfo.optDouble("replaceAdEcpm", -1));
            }

            if (infoJsonObject != null) {
                props.put("ad_app_change_series", infoJsonObject.optInt("adAppChangeSeries", -1));
                props.put("placement_id", infoJsonObject.optString("positionId", ""));
                props.put("dsp_version", infoJsonObject.optString("dspVersion", ""));
                props.put("ssp_version", infoJsonObject.optString("sspVersion", ""));
                props.put("ad_planid", infoJsonObject.optString("adPlanId", ""));
                props.put("ad_plan_name", infoJsonObject.optString("adPlanName", ""));
                props.put("ad_ideasid", infoJsonObject.optString("adIdeasId", ""));
                props.put("ad_ideas_name", infoJsonObject.optString("adIdeasName", ""));
                // template_type is sent as a string of the int, so 3 becomes "3". render_style,
                // ad_sort and the other int fields stay numbers.
                props.put("template_type", "" + infoJsonObject.optInt("templateType", 0));
                props.put("material_type", infoJsonObject.optString("materialType", ""));
                props.put("strategyName", infoJsonObject.optString("strategyName", ""));
                props.put("predictInfo", infoJsonObject.optString("predictInfo", ""));
                props.put("render_style", infoJsonObject.optInt("renderStyle", 0));
                props.put("black_tech", infoJsonObject.optInt("blackTech", 0));
                props.put("ad_sort", infoJsonObject.optInt("adSort", 0));
                props.put("prediceScore", infoJsonObject.optDouble("prediceScore", 0));
                // ad_ecpm_offer and ad_ecpm_number are both filled from the same adEcpmOffer
                // field, each defaulting to -1.
                props.put("ad_ecpm_offer", infoJsonObject.optDouble("adEcpmOffer", -1));
                props.put("ad_ecpm_number", infoJsonObject.optDouble("adEcpmOffer", -1));
                props.put("markNum", infoJsonObject.optLong("markNum", 0L));
                props.put("abGroupId", infoJsonObject.optLong("abGroupId", 0L));
                // Counts become booleans: any positive value gives true, while 0, a negative value
                // or a missing field gives false.
                props.put("is_predict", infoJsonObject.optInt("predict", 0) > 0);
                props.put("is_voice", infoJsonObject.optInt("videoVoice", 0) > 0);

                // The four raw ints are copied under lettered keys, each defaulting to 0.
                props.put("black_tech_a", infoJsonObject.optInt("forceDownload", 0));
                props.put("black_tech_b", infoJsonObject.optInt("forceOpen", 0));
                props.put("black_tech_c", infoJsonObject.optInt("popWindow", 0));
                props.put("black_tech_d", infoJsonObject.optInt("pushAction", 0));
                props.put("labelinfo", infoJsonObject.optString("labelInfo", ""));

                // Each nested object is optional. When one is missing, all of its keys are left
                // out of the properties.
                JSONObject appObj = infoJsonObject.optJSONObject("app");
                if (appObj != null) {
                    props.put("ad_appid", appObj.optString("appId", ""));
                    props.put("ad_app_name", appObj.optString("appName", ""));
                    // "APP" is sent only when appType is exactly "app". Any other value, including
                    // a missing one, gives the mini-program label.
                    props.put("promotion_style", "app".equals(appObj.optString("appType", "")) ? "APP" : "微信小程序");
                    props.put("app_package_name", appObj.optString("packageName", ""));
                    props.put("dl_type", appObj.optInt("installType", 0));
                }
                JSONObject videoMaterial = infoJsonObject.optJSONObject("videoMaterial");
                if (videoMaterial != null) {
                    props.put("video_id", videoMaterial.optString("materialId", ""));
                    props.put("video_name", videoMaterial.optString("materialName", ""));
                }
                JSONObject textMaterial = infoJsonObject.optJSONObject("textMaterial");
                if (textMaterial != null) {
                    props.put("textid", textMaterial.optString("materialId", ""));
                    props.put("text_name", textMaterial.optString("materialName", ""));
                }
            }
        } catch (Exception e) {
        }

        // The full property set is printed only in debug mode.
        if (AdSdk.isDebugMode()) {
            Logger4.info("ygsdk_AD_LOAD", "exchange：埋点 event=" + "meteor_ad_fill_success" + " " + props.toString());
        }

        // The event is tracked even when the try block stopped early, so its properties can be
        // partial.
        AdStatisticsReporter.getInstance().track("meteor_ad_fill_success", props);
    }
}
