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

import java.util.ArrayList;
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
    private static final String KEY_RECENT_SEARCH = "recent_search";
    private static final String KEY_DAILY_POPUP_DAY = "daily_popup_day";
    /** 搜索历史最多保留条数 */
    private static final int MAX_RECENT_SEARCH = 10;
    private static final String KEY_SEARCH_HISTORY = "search_history";
    /** 搜索历史最多保留的条数 */
    private static final int SEARCH_HISTORY_MAX = 10;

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

    /** 用户是否带画像标记（带标记时不展示红包收益） */
    public boolean hasProfileFlag() {
        UserProfile2 state = getUserState();
        return state != null && state.profileFlag;
    }

    /** 游戏搜索历史，最近的在前 */
    @NonNull
    public List<String> getSearchHistory() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray json = new JSONArray(prefs().getString(KEY_SEARCH_HISTORY, "[]"));
            for (int i = 0; i < json.length(); i++) {
                list.add(json.optString(i, ""));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /** 记录一次搜索：关键词移到最前，空白关键词不记 */
    public void addSearchKeyword(@Nullable String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        List<String> list = getSearchHistory();
        list.remove(keyword);
        list.add(0, keyword);
        while (list.size() > SEARCH_HISTORY_MAX) {
            list.remove(list.size() - 1);
        }
        saveSearchHistory(list);
    }

    public void removeSearchKeyword(@Nullable String keyword) {
        List<String> list = getSearchHistory();
        if (list.remove(keyword)) {
            saveSearchHistory(list);
        }
    }

    public void clearSearchHistory() {
        prefs().edit().remove(KEY_SEARCH_HISTORY).apply();
    }

    private void saveSearchHistory(List<String> list) {
        prefs().edit().putString(KEY_SEARCH_HISTORY, new JSONArray(list).toString()).apply();
    }

    /** 外跳游戏搜索历史，最近的在前 */
    @NonNull
    public List<String> getRecentItems() {
        List<String> list = new java.util.ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs().getString(KEY_RECENT_SEARCH, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /** 记入搜索历史：已有的移到最前，超出上限时丢掉最旧的 */
    public void addRecentItem(@NonNull String keyword) {
        List<String> list = getRecentItems();
        list.remove(keyword);
        list.add(0, keyword);
        while (list.size() > MAX_RECENT_SEARCH) {
            list.remove(list.size() - 1);
        }
        saveRecentItems(list);
    }

    public void removeRecentItem(@NonNull String keyword) {
        List<String> list = getRecentItems();
        list.remove(keyword);
        saveRecentItems(list);
    }

    public void clearRecentItems() {
        prefs().edit().remove(KEY_RECENT_SEARCH).apply();
    }

    private void saveRecentItems(List<String> list) {
        prefs().edit().putString(KEY_RECENT_SEARCH, new JSONArray(list).toString()).apply();
    }

    /** 记下今天已弹过每日一次的弹窗（推荐公会） */
    public void updateDailyPopup() {
        prefs().edit().putLong(KEY_DAILY_POPUP_DAY, currentDay()).apply();
    }

    /** 今天是否已弹过每日一次的弹窗 */
    public boolean isDailyPopupShown() {
        return prefs().getLong(KEY_DAILY_POPUP_DAY, -1L) == currentDay();
    }

    private static long currentDay() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return c.get(java.util.Calendar.YEAR) * 1000L + c.get(java.util.Calendar.DAY_OF_YEAR);
    }

    /** 保存的用户状态是否有免广告权益：同 AdRewardManager.hasPremiumAccess（受限、资料标记或激励权益之一） */
    public boolean hasPremiumAccess() {
        UserProfile2 state = getUserState();
        return state != null && (state.restricted || state.profileFlag || state.rewardAccess);
    }
}
