package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.base.beans.ali.AliLoginResult;
import com.talratra.guang.base.beans.wx.WxLoginResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 本地缓存（SharedPreferences）：用户状态、场景配置、屏蔽词、登录结果
 */
public class LocalCacheStore {
    private static final String STORE_NAME = "local_cache_store";
    private static final String KEY_USER_STATE = "user_state";
    private static final String KEY_JSON_CONFIG = "json_config";
    private static final String KEY_CACHED_STRING_ARRAY = "cached_string_array";
    private static final String KEY_CACHED_STRING_LIST = "cached_string_list";
    private static final String KEY_AD_BLOCKED = "ad_blocked";
    private static final String KEY_ALI_LOGIN_RESULT = "ali_login_result";
    private static final String KEY_WX_LOGIN_RESULT = "wx_login_result";

    private static final LocalCacheStore INSTANCE = new LocalCacheStore();

    private LocalCacheStore() {
    }

    public static LocalCacheStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    /** 最近一次保存的用户状态，没有时为 null */
    @Nullable
    public UserProfile2 getUserState() {
        String json = prefs().getString(KEY_USER_STATE, null);
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return UserProfile2.fromJson(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    public void saveUserState(@NonNull UserProfile2 profile) {
        prefs().edit().putString(KEY_USER_STATE, profile.toJson().toString()).apply();
    }

    /** 为 true 时走精简首页（Oasas） */
    public boolean hasRewardAccess() {
        UserProfile2 state = getUserState();
        return state != null && state.rewardAccess;
    }

    /** 支付宝绑定后刷新：只更新 aliCode */
    public void updateProfileField(@NonNull UserProfile2 profile) {
        UserProfile2 state = getUserState();
        if (state == null) {
            return;
        }
        state.aliCode = StringUtils.null2Length0(profile.aliCode);
        saveUserState(state);
    }

    /** 微信绑定后刷新：更新额度类型与状态 */
    public void updateProfileFields(@NonNull UserProfile2 profile) {
        UserProfile2 state = getUserState();
        if (state == null) {
            return;
        }
        state.limitType = StringUtils.null2Length0(profile.limitType);
        state.totalType = StringUtils.null2Length0(profile.totalType);
        state.status = StringUtils.null2Length0(profile.status);
        state.statusText = StringUtils.null2Length0(profile.statusText);
        saveUserState(state);
    }

    public void saveJsonConfig(@Nullable JSONObject jsonObject) {
        String json = jsonObject != null ? jsonObject.toString() : "{}";
        prefs().edit().putString(KEY_JSON_CONFIG, json).apply();
    }

    @NonNull
    public JSONObject getJsonConfig() {
        try {
            return new JSONObject(prefs().getString(KEY_JSON_CONFIG, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public void saveCachedStringArray(@Nullable String[] array) {
        JSONArray json = new JSONArray();
        if (array != null) {
            for (String s : array) {
                json.put(s);
            }
        }
        prefs().edit().putString(KEY_CACHED_STRING_ARRAY, json.toString()).apply();
    }

    /** 上次保存的屏蔽热词，没有时为空数组 */
    @NonNull
    public String[] getCachedStringArray() {
        try {
            JSONArray json = new JSONArray(prefs().getString(KEY_CACHED_STRING_ARRAY, "[]"));
            String[] result = new String[json.length()];
            for (int i = 0; i < json.length(); i++) {
                result[i] = json.optString(i, "");
            }
            return result;
        } catch (Exception e) {
            return new String[0];
        }
    }

    public void saveCachedStringList(@Nullable List<String> list) {
        JSONArray json = list != null ? new JSONArray(list) : new JSONArray();
        prefs().edit().putString(KEY_CACHED_STRING_LIST, json.toString()).apply();
    }

    public boolean isAdBlocked() {
        return prefs().getBoolean(KEY_AD_BLOCKED, false);
    }

    @Nullable
    public AliLoginResult getAliLoginResult() {
        String json = prefs().getString(KEY_ALI_LOGIN_RESULT, null);
        if (json == null) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, AliLoginResult.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void saveAliLoginResult(@Nullable AliLoginResult result) {
        if (result == null) {
            return;
        }
        prefs().edit().putString(KEY_ALI_LOGIN_RESULT, GsonUtils.toJson(result)).apply();
    }

    @Nullable
    public WxLoginResult getWxLoginResult() {
        String json = prefs().getString(KEY_WX_LOGIN_RESULT, null);
        if (json == null) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, WxLoginResult.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void saveWxLoginResult(@Nullable WxLoginResult result) {
        if (result == null) {
            return;
        }
        prefs().edit().putString(KEY_WX_LOGIN_RESULT, GsonUtils.toJson(result)).apply();
    }
}
