package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝授权/绑定/支付结果的服务端接口（AlipayAuthService 用）
 */
public class AlipayNetController extends BaseNetController {

    public AlipayNetController(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return "commerce_pay_service";
    }

    /** 获取授权参数：sign（SignDecoder 解码后交给 AuthTask）与 appId */
    public void requestAuthSign(Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        post("/api/alipay/authSign", new JSONObject(), listener, errorCallback);
    }

    /** 用授权码查询支付宝用户：openId、userId */
    public void queryAuthUserInfo(String appId, String authCode, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        JSONObject body = new JSONObject();
        try {
            body.put("appId", appId);
            body.put("authCode", authCode);
        } catch (JSONException ignored) {
        }
        post("/api/alipay/authUser", body, listener, errorCallback);
    }

    /** 把支付宝用户绑定到当前账号 */
    public void bindAliUser(String alipayOpenId, String aliUserId, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        JSONObject body = new JSONObject();
        try {
            body.put("openId", alipayOpenId);
            body.put("userId", aliUserId);
        } catch (JSONException ignored) {
        }
        post("/api/alipay/bind", body, listener, errorCallback);
    }

    /** 上报失败的支付结果 */
    public void reportPayResult(String result, String orderId) {
        JSONObject body = new JSONObject();
        try {
            body.put("result", result);
            body.put("orderId", orderId);
        } catch (JSONException ignored) {
        }
        post("/api/alipay/payResult", body, null, null);
    }

    private void post(String path, JSONObject body, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        ((NetRequest) requestBuilder().url(buildUrl(path)).json(body).method(Request.Method.POST)
                .success(listener).fail(errorCallback).build()).execute();
    }
}
