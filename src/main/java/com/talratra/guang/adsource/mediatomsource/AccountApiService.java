/*
 * Sends the phone-account calls, a verification-code request and a registration, as JSON POST
 * bodies through the shared HttpClient builder. Each method returns at once, and the outcome
 * reaches the caller only through the given listener or error callback.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号相关接口
 */
public class AccountApiService extends BaseNetController {

    public AccountApiService(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // The host is read from UrlBuilder on every call rather than stored, so a host change
        // there affects later requests.
        return UrlBuilder.getHost();
    }

    @Override
    public String getServiceName() {
        return "commerce_account_service";
    }

    /**
     * 发送手机验证码
     *
     * @param mobileNum 手机号
     * @param listener  success
     * @param errorCallback fail
     */
    public void sendVerificationCode(String mobileNum, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        String url = buildUrl("/api/phoneAccount/sendCode");
        JSONObject postBody = new JSONObject();
        try {
            postBody.put("mobileNum", mobileNum);
            // Method code 1 is POST in Volley's numbering; the retry policy waits 15000 ms,
            // retries once, and with multiplier 1 the retry's timeout grows to 15000 + 15000 × 1 =
            // 30000 ms.
            NetRequest netRequest = (NetRequest) HttpClient.newRequest(AdSdk.getApplication())
                    .url(url)
                    .json(postBody)
                    .success(listener)
                    .fail(errorCallback)
                    .method(1)
                    .retryPolicy(new DefaultRetryPolicy(15000, 1, 1f))
                    .build();
            netRequest.execute();
        } catch (JSONException e) {
            // A failure while building the body is wrapped as a VolleyError so callers see one
            // error type; nothing is sent, and with no error callback the failure goes unreported.
            if (errorCallback != null) {
                errorCallback.onError(new VolleyError(e));
            }
        }
    }

    /**
     * 注册
     *
     * @param mobileNum 手机号
     * @param code      验证码
     * @param listener  success
     * @param errorCallback fail
     */
    public void register(String mobileNum, String code, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        String url = buildUrl("/api/phoneAccount/register");
        JSONObject postBody = new JSONObject();
        try {
            postBody.put("mobileNum", mobileNum);
            postBody.put("code", code);
            // Same request settings as sendVerificationCode; only the path and the added code
            // field differ.
            NetRequest netRequest = (NetRequest) HttpClient.newRequest(AdSdk.getApplication())
                    .url(url)
                    .json(postBody)
                    .success(listener)
                    .fail(errorCallback)
                    .method(1)
                    .retryPolicy(new DefaultRetryPolicy(15000, 1, 1f))
                    .build();
            netRequest.execute();
        } catch (JSONException e) {
            if (errorCallback != null) {
                errorCallback.onError(new VolleyError(e));
            }
        }
    }

}
