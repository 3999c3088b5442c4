/*
 * Sends game account login requests. Each public method builds a JSON body and posts it to the
 * configured login path through the base service, using the application from AdSdk, and the typed
 * response goes to the caller's callback. Password and token logins share one body builder and
 * differ only in which credential field is filled.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

import org.json.JSONObject;

/**
 * 游戏账号登录服务
 */
public class GameAccountLoginApi extends BaseApiService<GameAccountLoginResponse> {

    /**
     * 构建登录请求体
     * @param userName 用户名（可为null）
     * @param password 密码（可为null）
     * @param token 登录token（可为null）
     * @return JSON字符串
     */
    private String buildLoginBody(String userName, String password, String token) {
        // Null or empty fields are left out entirely, so a password login body carries no token
        // key and a token login body carries no password key. If put throws, the fields added so
        // far are still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userName)) {
                jsonObject.put("userName", userName);
            }
            if (!TextUtils.isEmpty(password)) {
                jsonObject.put("password", password);
            }
            if (!TextUtils.isEmpty(token)) {
                jsonObject.put("token", token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 登录接口，传入用户名和密码
     *
     * @param userName 用户名
     * @param password 密码
     * @param callback 请求回调，返回GameAccountLoginResponse对象
     */
    public void loginByPassword(String userName, String password, RequestCallback<GameAccountLoginResponse> callback) {
        String json = buildLoginBody(userName, password, null);
        post(AdSdk.getApplication(), ApiConfig.loginApiPath, json, callback);
    }

    /**
     * 登录接口，传入用户名和登录token
     *
     * @param userName 用户名
     * @param token 登录token
     * @param callback 请求回调，返回GameAccountLoginResponse对象
     */
    public void loginByToken(String userName, String token, RequestCallback<GameAccountLoginResponse> callback) {
        String json = buildLoginBody(userName, null, token);
        post(AdSdk.getApplication(), ApiConfig.loginApiPath, json, callback);
    }
}
