package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 风控上报：把设备状态（初始化、数盟结果、IP 变化、陀螺仪变化、多开、广告展示）报给应用服务端，
 * 服务端回的风控配置存入 SceneAdExt_SP（激励视频次数上限、黑白名单、用户风险信息、激励视频广告位列表）。
 * 走 GameApiClient，未同意隐私协议时不发请求。
 */
public class GyroscopeReporter {
    public static final String PATH = "api/device/risk";

    private final Context context;

    public GyroscopeReporter(Context context) {
        this.context = context;
    }

    public void report(boolean isInit, String shuMengInfo, boolean ipChanged, Boolean gyroscopeChanged,
                       boolean hasTwinsApp, boolean adShown,
                       Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        JSONObject params = new JSONObject();
        try {
            params.put("isInit", isInit);
            params.put("ipChanged", ipChanged);
            params.put("hasTwinsApp", hasTwinsApp);
            params.put("adShown", adShown);
            if (shuMengInfo != null) params.put("shumeng", shuMengInfo);
            if (gyroscopeChanged != null) params.put("gyroscopeChanged", gyroscopeChanged);
        } catch (Exception ignore) {
        }
        GameApiClient.requestRaw(PATH, params, false, (success, data, code, msg) -> {
            if (success && data instanceof JSONObject) {
                JSONObject config = (JSONObject) data;
                save(config);
                if (listener != null) listener.onResponse(config);
            } else {
                Logger4.log("ext", "risk report failed: " + code + " " + msg);
                if (errorCallback != null) errorCallback.onError(new VolleyError(msg));
            }
        });
    }

    private void save(JSONObject config) {
        PreferenceStore store = new PreferenceStore(context, "SceneAdExt_SP");
        store.putInt("ext_reward_video_limit_count", config.optInt("rewardVideoLimitCount"));
        store.putBoolean("ext_black", config.optBoolean("black"));
        store.putBoolean("ext_white", config.optBoolean("white"));
        store.putString("ext_user_risk_info", config.optString("userRiskInfo"));
        JSONArray positions = config.optJSONArray("rewardVideoPositions");
        store.putString("ext_reward_video_ad_position_array", positions != null ? positions.toString() : "");
    }
}
