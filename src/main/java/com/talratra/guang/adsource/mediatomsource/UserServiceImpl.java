package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * UserService 默认实现：账号信息从服务端获取，缓存在 SharedPreferences
 */
public class UserServiceImpl implements UserService {
    private static final String SP_NAME = "app_sdk_user";
    private static final String KEY_USER = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SYNC_TIME = "sync_time";
    private static final String PATH_USER_INFO = "api/user/info";
    private static final String PATH_WX_LOGIN = "api/user/wxLogin";
    private static final String PATH_BIND_PHONE = "api/user/bindPhone";

    private final Gson gson = new Gson();
    private final List<UserEventListener> listeners = new CopyOnWriteArrayList<>();
    private SharedPreferences sp;
    private UserInfo userInfo;

    @Override
    public void init(Application application) {
        sp = application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String cached = sp.getString(KEY_USER, null);
        if (!TextUtils.isEmpty(cached)) {
            userInfo = gson.fromJson(cached, UserInfo.class);
        }
    }

    @Override
    public void loginWithWx(WxLoginResult wxLoginResult, Callbacks.ResponseListener<UserInfo> responseListener, Callbacks.ErrorCallback errorCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("openId", wxLoginResult.getOpenId());
        } catch (JSONException ignored) {
        }
        requestUser(PATH_WX_LOGIN, data, responseListener, errorCallback);
    }

    @Override
    public void bindPhone(String phone, String key, String code, String sign) {
        JSONObject data = new JSONObject();
        try {
            data.put("phone", phone);
            data.put("key", key);
            data.put("code", code);
            data.put("sign", sign);
        } catch (JSONException ignored) {
        }
        SdkHttp.post(PATH_BIND_PHONE, data, null, null);
    }

    @Override
    public long getUserId() {
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) return 0L;
        try {
            return Long.parseLong(userInfo.getUserId());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public boolean isLoggedIn() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getUserId());
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public void setToken(String token) {
        sp.edit().putString(KEY_TOKEN, token).apply();
    }

    @Override
    public void fetchUserInfo(Callbacks.ResponseListener<UserInfo> responseListener, Callbacks.ErrorCallback errorCallback) {
        requestUser(PATH_USER_INFO, null, responseListener, errorCallback);
    }

    @Override
    public void postRequest(String url, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorCallback errorCallback) {
        SdkHttp.post(url, null, responseListener, errorCallback);
    }

    @Override
    public void postRequestAsync(String url, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorCallback errorCallback) {
        SdkHttp.post(url, null, responseListener, errorCallback);
    }

    @Override
    public void saveAliUserId(String aliUserId) {
        if (userInfo == null) userInfo = new UserInfo();
        userInfo.setAliUserId(aliUserId);
        sp.edit().putString(KEY_USER, gson.toJson(userInfo)).apply();
    }

    @Override
    public void logout() {
        userInfo = null;
        sp.edit().remove(KEY_USER).remove(KEY_TOKEN).apply();
        notifyListeners();
    }

    @Override
    public void addListener(UserEventListener listener) {
        if (listener != null) listeners.add(listener);
    }

    @Override
    public long getSyncTime() {
        return sp.getLong(KEY_SYNC_TIME, 0L);
    }

    @Override
    public void setSyncTime(long syncTime) {
        sp.edit().putLong(KEY_SYNC_TIME, syncTime).apply();
    }

    private void requestUser(String path, JSONObject data, Callbacks.ResponseListener<UserInfo> responseListener, Callbacks.ErrorCallback errorCallback) {
        SdkHttp.post(path, data, response -> {
            JSONObject user = response.optJSONObject("data");
            if (user == null) {
                if (errorCallback != null) errorCallback.onError(new com.android.volley.VolleyError("no user data"));
                return;
            }
            userInfo = gson.fromJson(user.toString(), UserInfo.class);
            sp.edit().putString(KEY_USER, user.toString()).apply();
            setSyncTime(System.currentTimeMillis());
            notifyListeners();
            if (responseListener != null) responseListener.onResponse(userInfo);
        }, errorCallback);
    }

    private void notifyListeners() {
        for (UserEventListener listener : listeners) {
            listener.onUserInfoChanged(userInfo);
        }
    }
}
