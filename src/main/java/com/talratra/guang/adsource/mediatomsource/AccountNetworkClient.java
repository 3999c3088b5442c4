package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 账号接口：注销状态、账号信息（回调 data 对象）
 */
public class AccountNetworkClient {
    private static final String PATH_LOGOUT_STATUS = "api/account/logout-status";
    private static final String PATH_ACCOUNT_INFO = "api/account/info";

    public AccountNetworkClient(Context context) {
    }

    public void queryAccountStatus(Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        post(PATH_LOGOUT_STATUS, listener, errorCallback);
    }

    public void queryAccountInfo(Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        post(PATH_ACCOUNT_INFO, listener, errorCallback);
    }

    private void post(String path, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        SdkHttp.post(path, null, response -> {
            JSONObject data = response.optJSONObject("data");
            if (data == null) {
                if (errorCallback != null) errorCallback.onError(new VolleyError(response.optString("msg", "no data")));
            } else if (listener != null) {
                listener.onResponse(data);
            }
        }, errorCallback);
    }
}
