package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.base.net.YGServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信登录接口：发送验证码、验证码登录；服务端拒绝时回调 YGServerError
 */
public class SmsLoginNetController {
    private static final String PATH_SEND_CODE = "api/user/sms-code";
    private static final String PATH_SMS_LOGIN = "api/user/sms-login";

    public SmsLoginNetController(Context context) {
    }

    public void sendSmsCode(String phone, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        JSONObject data = new JSONObject();
        put(data, "phone", phone);
        post(PATH_SEND_CODE, data, listener, errorCallback);
    }

    public void login(String phone, String code, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        JSONObject data = new JSONObject();
        put(data, "phone", phone);
        put(data, "code", code);
        post(PATH_SMS_LOGIN, data, listener, errorCallback);
    }

    private static void put(JSONObject data, String key, String value) {
        try {
            data.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    private static void post(String path, JSONObject data, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        SdkHttp.post(path, data, response -> {
            int code = response.optInt("code", -1);
            if (code != 200) {
                if (errorCallback != null) errorCallback.onError(new YGServerError(code, response.optString("msg")));
                return;
            }
            if (listener != null) listener.onResponse(response);
        }, errorCallback);
    }
}
