package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告替换流程结果埋点：每次替换流程结束（成功、失败或不替换）上报一次结果码、各环节耗时与流程记录。
 */
public final class ExchangeReporter {

    private ExchangeReporter() {
    }

    /**
     * @param requestParams 请求参数（未发起请求时为流程日志参数），可为 null
     * @param result        接口返回的 data，可为 null
     * @param errorCode     流程结果码（见 AdExchanger 的常量）
     * @param requestTime   接口请求前耗时
     * @param responseTime  接口返回后处理耗时
     * @param costTime      流程总耗时
     * @param process       各环节的 "结果码-耗时," 记录
     */
    public static void report(JSONObject requestParams, JSONObject result, int errorCode, String errorMessage,
                              long requestTime, long responseTime, long costTime, String process) {
        JSONObject props = new JSONObject();
        try {
            if (requestParams != null) {
                props.put("adpos_id", requestParams.optString("adPosId", ""));
                props.put("v_adpos_id", requestParams.optString("vAdposId", ""));
                props.put("session_id", requestParams.optString("sessionId", ""));
                props.put("ad_pos_type", requestParams.optInt("adPosType", -1));
                props.put("replace_session_id", requestParams.optString("replaceSessionId", ""));
                props.put("replace_source_id", requestParams.optString("replacePlatform", ""));
                props.put("replace_placement_id", requestParams.optString("replacePlacementId", ""));
                props.put("ad_app_package_name", requestParams.optString("adAppPackageName", ""));
            }
            if (result != null) {
                props.put("placement_id", result.optString("positionId", ""));
                props.put("ad_ecpm_offer", result.optDouble("adEcpmOffer", -1));
            }
            props.put("replace_result", errorCode);
            props.put("replace_result_msg", errorMessage);
            props.put("request_take", requestTime);
            props.put("response_take", responseTime);
            props.put("take", costTime);
            props.put("replace_process", process);
        } catch (JSONException ignored) {
        }
        if (AdSdk.isDebugMode()) {
            Logger4.info("ygsdk_AD_LOAD", "exchange：埋点 event=meteor_ad_replace_result " + props);
        }
        AdStatisticsReporter.getInstance().track("meteor_ad_replace_result", props);
    }
}
