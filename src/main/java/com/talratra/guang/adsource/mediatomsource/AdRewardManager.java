package com.talratra.guang.adsource.mediatomsource;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.daltatix.yhyyb.bean.GameWidgetBean;
import com.daltatix.yhyyb.bean.WelfareCenterNotificationBean;
import com.daltatix.yhyyb.bean.WelfareCenterWidgetBean;
import com.daltatix.yhyyb.utils.KotlinxSerializationUtils;
import com.talratra.guang.base.beans.ali.AliLoginResult;
import com.talratra.guang.base.beans.wx.WxLoginResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdRewardManager {
    private static final String storeName = StringDecoder.fetchValue("");

    private static final String launchCount = StringDecoder.fetchValue("");
    private static final String openCount = StringDecoder.fetchValue("");
    private static final String firstOpenDate = StringDecoder.fetchValue("");
    private static final String lastShownDate = StringDecoder.fetchValue("");
    private static final String wxLoginResult = StringDecoder.fetchValue("");
    private static final String aliLoginResult = StringDecoder.fetchValue("");

    private static final String placeholderKey = StringDecoder.fetchValue("");
    private static final String tutorialDone = StringDecoder.fetchValue("");
    private static final String popupDismissed = StringDecoder.fetchValue("");
    private static final String agreementDismissed = StringDecoder.fetchValue("");
    private static final String gameGuideDismissed = StringDecoder.fetchValue("");

    private static final String extraJson = StringDecoder.fetchValue("");
    private static final String jsonConfig = StringDecoder.fetchValue("");
    private static final String userCode = StringDecoder.fetchValue("");
    private static final String userStateJson = StringDecoder.fetchValue("");

    private static final String cachedStringArray = StringDecoder.fetchValue("");
    private static final String cachedStringList = StringDecoder.fetchValue("");

    private static final String splashEnabled = StringDecoder.fetchValue("");
    private static final String pushEnabled = StringDecoder.fetchValue("");
    private static final String bannerShown = StringDecoder.fetchValue("");
    private static final String soundEnabled = StringDecoder.fetchValue("");

    private static final String balanceAmount = StringDecoder.fetchValue("");
    private static final String gameWidgets = StringDecoder.fetchValue("");
    private static final String welfareWidget = StringDecoder.fetchValue("");
    private static final String welfareNotification = StringDecoder.fetchValue("");

    private static final String searchHistory = StringDecoder.fetchValue("");
    private static final String recentItems = StringDecoder.fetchValue("");
    private static final String favoriteItems = StringDecoder.fetchValue("");
    private static final String historyItems = StringDecoder.fetchValue("");

    private static final String actionCount = StringDecoder.fetchValue("");
    private static final String firstRunDone = StringDecoder.fetchValue("");
    private static final String adBlocked = StringDecoder.fetchValue("");
    private static final String newUserFlag = StringDecoder.fetchValue("");
    private static final String guideDismissed = StringDecoder.fetchValue("");

    private static final String dailyCounterState = StringDecoder.fetchValue("");
    private static final String dailyPopupState = StringDecoder.fetchValue("");
    private static final String notifyEnabled = StringDecoder.fetchValue("");
    private static final String lastPromptDate = StringDecoder.fetchValue("");
    private static final String cloudSyncEnabled = StringDecoder.fetchValue("");
    private static final String pushSyncEnabled = StringDecoder.fetchValue("");
    private static final String lastSyncDate = StringDecoder.fetchValue("");
    private static final String rewardCheckState = StringDecoder.fetchValue("");
    private static final String lastAdDate = StringDecoder.fetchValue("");
    private static final String adEnabled = StringDecoder.fetchValue("");
    private static final String dailyCheckState = StringDecoder.fetchValue("");
    private static final String exchangeRate = StringDecoder.fetchValue("");
    private static final String pendingToken = StringDecoder.fetchValue("");
    private static final String extraToken = StringDecoder.fetchValue("");
    private static final String maxDailyTimes = StringDecoder.fetchValue("");
    private static final String configBeanJson = StringDecoder.fetchValue("");
    private static final String pendingCount = StringDecoder.fetchValue("");

    private int cachedLaunchCount = -1;
    private boolean refreshNeeded = false;
    private UserProfile2 userProfile;

    private AdRewardManager() {
    }

    public static final class SingletonHolder {
        private static final AdRewardManager instance = new AdRewardManager();

        private SingletonHolder() {
        }

        public static AdRewardManager getInstance() {
            return instance;
        }
    }

    public static AdRewardManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public List<String> getHistoryItems() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String json = store.decodeString(historyItems, "");
            if (StringUtils.isEmpty(json)) {
                return new ArrayList<>();
            }
            List<String> result;
            result = GsonUtils.fromJson(json, GsonUtils.getListType(String.class));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void saveRewardCheck(long key) {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String value = store.decodeString(rewardCheckState, "");
            String s = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
            if (StringUtils.isEmpty(value)) {
                String value1 = new StringBuilder().append(key).append(StringDecoder.fetchValue("")).append(s).append(StringDecoder.fetchValue("")).toString();
                LocalStorage.getStorage(storeName).encode(rewardCheckState, value1);
                return;
            }

            String[] array = value.split(StringDecoder.fetchValue(""));
            if (array.length < 3 || !String.valueOf(key).equals(array[0])) {
                String value2 = new StringBuilder().append(key).append(StringDecoder.fetchValue("")).append(s).append(StringDecoder.fetchValue("")).toString();
                LocalStorage.getStorage(storeName).encode(rewardCheckState, value2);
                return;
            }
            String firstValue = array[1];
            String secondValue = array[2];
            if (s.equals(firstValue)) {
                return;
            }
            int count = Integer.parseInt(secondValue);
            String value3 = new StringBuilder().append(key).append(StringDecoder.fetchValue("")).append(s).append(StringDecoder.fetchValue("")).append(count + 1).toString();
            LocalStorage.getStorage(storeName).encode(rewardCheckState, value3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getPendingToken() {
        return LocalStorage.getStorage(storeName).decodeString(pendingToken, "");
    }

    public void disableCloudSync() {
        LocalStorage.getStorage(storeName).encode(cloudSyncEnabled, false);
    }

    public int getOpenCount() {
        return LocalStorage.getStorage(storeName).decodeInt(openCount, 0);
    }

    public void disableNotify() {
        LocalStorage.getStorage(storeName).encode(notifyEnabled, false);
    }

    public ConfigBean getConfigBean() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String json = store.decodeString(configBeanJson, "");
            if (StringUtils.isEmpty(json)) {
                return null;
            }
            KotlinxSerializationUtils serializationUtils = KotlinxSerializationUtils.INSTANCE;
            return serializationUtils.getJson().decodeFromString(ConfigBean.Companion.serializer(), json);
        } catch (Exception e) {
            return null;
        }
    }

    public void updateDailyPopup() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String value = store.decodeString(dailyPopupState, "");
            String s = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
            if (StringUtils.isEmpty(value)) {
                LocalStorage.getStorage(storeName).encode(dailyPopupState, new StringBuilder().append(s).append(StringDecoder.fetchValue("")).toString());
                return;
            }

            int value2 = 0;
            String[] array = value.split(StringDecoder.fetchValue(""));
            if (array.length < 2) {
                LocalStorage.getStorage(storeName).encode(dailyPopupState, new StringBuilder().append(s).append(StringDecoder.fetchValue("")).toString());
                return;
            }
            String firstValue = array[0];
            String secondValue = array[1];
            if (s.equals(firstValue)) {
                return;
            }
            value2 = Integer.parseInt(secondValue);
            String value3 = new StringBuilder().append(s).append(StringDecoder.fetchValue("")).append(value2 + 1).toString();
            LocalStorage.getStorage(storeName).encode(dailyPopupState, value3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    public String getConfigJson() {
        LocalStorage store = LocalStorage.getStorage(storeName);
        String json = store.decodeString(configBeanJson, "");
        String result = json;
        if (StringUtils.isEmpty(result)) {
            return "";
        }
        return result;
    }

    public void updateDailyCounter() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String value = store.decodeString(dailyCounterState, "");
            String s = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
            if (StringUtils.isEmpty(value)) {
                LocalStorage.getStorage(storeName).encode(dailyCounterState, new StringBuilder().append(s).append(StringDecoder.fetchValue("")).toString());
                return;
            }

            int value2 = 0;
            String[] array = value.split(StringDecoder.fetchValue(""));
            if (array.length < 2) {
                LocalStorage.getStorage(storeName).encode(dailyCounterState, new StringBuilder().append(s).append(StringDecoder.fetchValue("")).toString());
                return;
            }
            String firstValue = array[0];
            String secondValue = array[1];
            if (s.equals(firstValue)) {
                return;
            }
            value2 = Integer.parseInt(secondValue);
            String value3 = new StringBuilder().append(s).append(StringDecoder.fetchValue("")).append(value2 + 1).toString();
            LocalStorage.getStorage(storeName).encode(dailyCounterState, value3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<String> getFavoriteItems() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String json = store.decodeString(favoriteItems, "");
            if (StringUtils.isEmpty(json)) {
                return new ArrayList<>();
            }
            List<String> result;
            result = GsonUtils.fromJson(json, GsonUtils.getListType(String.class));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void disablePushSync() {
        LocalStorage.getStorage(storeName).encode(pushSyncEnabled, false);
    }

    public List<String> getRecentItems() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String json = store.decodeString(recentItems, "");
            if (StringUtils.isEmpty(json)) {
                return new ArrayList<>();
            }
            List<String> result;
            result = GsonUtils.fromJson(json, GsonUtils.getListType(String.class));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void saveLastPromptDate() {
        String s = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
        LocalStorage.getStorage(storeName).encode(lastPromptDate, s);
    }

    public String getExtraToken() {
        return LocalStorage.getStorage(storeName).decodeString(extraToken, "");
    }

    public void updateDailyCheck() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String value = store.decodeString(dailyCheckState, "");
            String s = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
            if (StringUtils.isEmpty(value)) {
                LocalStorage.getStorage(storeName).encode(dailyCheckState, new StringBuilder().append(s).append(StringDecoder.fetchValue("")).toString());
                return;
            }
            String firstValue;
            int value2 = 0;
            String[] array = value.split(StringDecoder.fetchValue(""));
            if (array.length < 2) {
                LocalStorage.getStorage(storeName).encode(dailyCheckState, new StringBuilder().append(s).append(StringDecoder.fetchValue("")).toString());
                return;
            }

            firstValue = array[0];
            String secondValue = array[1];
            if (s.equals(firstValue)) {
                return;
            }
            value2 = Integer.parseInt(secondValue);
            String value3 = new StringBuilder().append(s).append(StringDecoder.fetchValue("")).append(value2 + 1).toString();
            LocalStorage.getStorage(storeName).encode(dailyCheckState, value3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<GameWidgetBean> getGameWidgets() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String json = store.decodeString(gameWidgets, "");
            if (StringUtils.isEmpty(json)) {
                return new ArrayList<>();
            }
            List<GameWidgetBean> result = GsonUtils.fromJson(json, GsonUtils.getListType(GameWidgetBean.class));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void incrementActionCount() {
        LocalStorage store = LocalStorage.getStorage(storeName);
        int count = store.decodeInt(actionCount, 0);
        LocalStorage.getStorage(storeName).encode(actionCount, count + 1);
    }

    @Nullable
    public WelfareCenterNotificationBean getWelfareNotification() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String json = store.decodeString(welfareNotification, "");
            if (StringUtils.isEmpty(json)) {
                return null;
            }
            WelfareCenterNotificationBean result = GsonUtils.fromJson(json, WelfareCenterNotificationBean.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void markFirstRunDone() {
        LocalStorage.getStorage(storeName).encode(firstRunDone, true);
    }

    @Nullable
    public WelfareCenterWidgetBean getWelfareWidget() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String json = store.decodeString(welfareWidget, "");
            if (StringUtils.isEmpty(json)) {
                return null;
            }
            WelfareCenterWidgetBean result = GsonUtils.fromJson(json, WelfareCenterWidgetBean.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isAgreementPending() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(agreementDismissed, false);
        return !value;
    }

    public String getLastSyncDate() {
        return LocalStorage.getStorage(storeName).decodeString(lastSyncDate, "");
    }

    public boolean isPopupPending() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(popupDismissed, false);
        return !value;
    }

    public int getLaunchCount() {
        if (cachedLaunchCount != -1) {
            return cachedLaunchCount;
        }
        cachedLaunchCount = LocalStorage.getStorage(storeName).decodeInt(launchCount, 0);
        return cachedLaunchCount;
    }

    public boolean shouldShowAd() {
        return !hasPendingCount() && !isAdBlocked();
    }

    public boolean shouldShowGameGuide() {
        String channel = AdSdk.getChannelCode();
        String targetChannel = StringDecoder.fetchValue("");
        if (channel.equals(targetChannel)) {
            boolean value = LocalStorage.getStorage(storeName).decodeBool(gameGuideDismissed, false);
            return !value;
        }
        return false;
    }

    public UserProfile2 getUserProfile() {
        return userProfile;
    }

    public String getUserCode() {
        return LocalStorage.getStorage(storeName).decodeString(userCode, "");
    }

    public void incrementOpenCount() {
        LocalStorage store = LocalStorage.getStorage(storeName);
        int count = store.decodeInt(openCount, 0);
        if (count == 0) {
            String date = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
            LocalStorage.getStorage(storeName).encode(firstOpenDate, date);
        }
        String tag = StringDecoder.fetchValue("");
        String message = StringDecoder.fetchValue("");
        Log.i(tag, new StringBuilder().append(message).append(count + 1).toString());
        LocalStorage.getStorage(storeName).encode(openCount, count + 1);
    }

    public boolean isBannerShown() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(bannerShown, false);
        return value;
    }

    public void loadLaunchCount() {
        cachedLaunchCount = LocalStorage.getStorage(storeName).decodeInt(launchCount, 0);
        Log.i(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + cachedLaunchCount);
    }

    @Nullable
    public UserProfileHolder getUserState() {
        try {
            String json = LocalStorage.getStorage(storeName).decodeString(userStateJson, StringDecoder.fetchValue(""));
            if (StringUtils.isEmpty(json)) {
                return null;
            }
            KotlinxSerializationUtils serializationUtils = KotlinxSerializationUtils.INSTANCE;
            UserProfileHolder result = serializationUtils.getJson().decodeFromString(UserProfileHolder.Companion.serializer(), json);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void clearAliLoginResult() {
        LocalStorage.getStorage(storeName).removeValueForKey(aliLoginResult);
    }

    public String getUserIdText() {
        return userProfile != null ? "" + userProfile.userId : "";
    }

    public void clearWxLoginResult() {
        LocalStorage.getStorage(storeName).removeValueForKey(wxLoginResult);
    }

    public double getBalanceAmount() {
        return LocalStorage.getStorage(storeName).decodeDouble(balanceAmount, 0.0);
    }

    public void saveExtraJson(JSONObject jsonObject) {
        String notNullJson = StringDecoder.fetchValue("");
        if (jsonObject != null) {
            try {
                notNullJson = jsonObject.toString();
                if (notNullJson == null) {
                    notNullJson = StringDecoder.fetchValue("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LocalStorage.getStorage(storeName).encode(extraJson, notNullJson);
    }

    public JSONObject getJsonConfig() {
        String json = LocalStorage.getStorage(storeName).decodeString(jsonConfig, StringDecoder.fetchValue(""));
        try {
            JSONObject result = new JSONObject(json);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public void saveCachedStringList(List<String> list) {
        String json = GsonUtils.toJson(list);
        LocalStorage.getStorage(cachedStringList).encode(cachedStringList, json);
    }

    public WxLoginResult getWxLoginResult() {
        String json = LocalStorage.getStorage(storeName).decodeString(wxLoginResult, null);
        if (json == null) {
            return null;
        }
        try {
            WxLoginResult result = GsonUtils.fromJson(json, WxLoginResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveCachedStringArray(String[] array) {
        String json = GsonUtils.toJson(array);
        LocalStorage.getStorage(cachedStringArray).encode(cachedStringArray, json);
    }

    public int getMaxDailyTimes() {
        return LocalStorage.getStorage(storeName).decodeInt(maxDailyTimes, 2);
    }

    public void saveAliLoginResult(AliLoginResult result) {
        if (result == null) {
            return;
        }
        String json = GsonUtils.toJson(result);
        LocalStorage.getStorage(storeName).encode(aliLoginResult, json);
    }

    public boolean isAdBlocked() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(adBlocked, false);
        return value;
    }

    public void saveExchangeRate(double rate) {
        LocalStorage.getStorage(storeName).encode(exchangeRate, rate);
    }

    public boolean isNewUser() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(newUserFlag, false);
        return value;
    }

    public void saveExtraToken(String token) {
        LocalStorage.getStorage(storeName).encode(extraToken, token);
    }

    public boolean isGuideDismissed() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(guideDismissed, false);
        return value;
    }

    public void saveUserProfile(UserProfile2 profile) {
        if (profile == null) {
            return;
        }
        userProfile = profile;
        saveUserState(profile);
        saveExtraJson(profile.extraInfo);
        saveUserCode(profile.userCode);
        saveBalanceAmount(profile.balance);
        saveExchangeRate(profile.exchangeRate);
    }

    public boolean hasActionCount() {
        int count = LocalStorage.getStorage(storeName).decodeInt(actionCount, 0);
        return count != 0;
    }

    public void saveUserCode(String code) {
        LocalStorage.getStorage(storeName).encode(userCode, code);
    }

    public void incrementLaunchCount() {
        LocalStorage store = LocalStorage.getStorage(storeName);
        int count = store.decodeInt(launchCount, 0) + 1;
        String tag = StringDecoder.fetchValue("");
        String message = StringDecoder.fetchValue("");
        Log.i(tag, new StringBuilder().append(message).append(count).toString());
        LocalStorage.getStorage(storeName).encode(launchCount, count);
    }

    public boolean isFirstRunDone() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(firstRunDone, false);
        return value;
    }

    public void setBannerShown(boolean shown) {
        if (isBannerShown()) {
            return;
        }
        LocalStorage.getStorage(storeName).encode(bannerShown, shown);
    }

    public boolean isAdEnabled() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(adEnabled, true);
        return value;
    }

    public void addSearchKeyword(String keyword) {
        try {
            List<String> list = getSearchHistory();
            int index = list.indexOf(keyword);
            if (index >= 0) {
                list.remove(index);
                list.add(0, keyword);
            } else {
                if (list.size() >= 10) {
                    list.remove(9);
                }
                list.add(0, keyword);
            }
            String json = GsonUtils.toJson(list);
            LocalStorage.getStorage(storeName).encode(searchHistory, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveUserState(UserProfile2 profile) {
        Iterator<String> keys = profile.extraInfo.keys();
        Map<String, String> externalInfo = new HashMap<>();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = profile.extraInfo.optString(key, "");
            externalInfo.put(key, value);
        }
        UserProfileHolder state = new UserProfileHolder(profile.userCode, externalInfo, profile.balance, profile.totalType, profile.limitType, profile.status, profile.statusText, profile.aliCode, profile.extraText, profile.extraData, profile.timedRewardInfo.isActive(), profile.timedRewardInfo.getStartTime(), profile.timedRewardInfo.getEndTime(), profile.timedRewardInfo.getCount(), System.currentTimeMillis(), profile.restricted, profile.profileFlag, profile.rewardAccess);
        KotlinxSerializationUtils serializationUtils = KotlinxSerializationUtils.INSTANCE;
        String json = serializationUtils.getJson().encodeToString(UserProfileHolder.Companion.serializer(), state);
        LocalStorage.getStorage(storeName).encode(userStateJson, json);
    }

    public boolean canClaimReward(long key) {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String value = store.decodeString(rewardCheckState, "");
            if (StringUtils.isEmpty(value)) {
                return true;
            }
            String[] array = value.split(StringDecoder.fetchValue(""));
            if (array.length < 3) {
                return true;
            }
            String firstValue = array[0];
            String secondValue = array[1];
            String thirdValue = array[2];
            if (!String.valueOf(key).equals(firstValue)) {
                return true;
            }
            String countValue = thirdValue;
            int count = Integer.parseInt(countValue);
            if (count >= 2) {
                return false;
            }
            String s = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
            if (s.equals(secondValue)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    public void addHistoryItem(String item) {
        try {
            List<String> list = getHistoryItems();
            int index = list.indexOf(item);
            if (index >= 0) {
                list.remove(index);
                list.add(0, item);
            } else {
                if (list.size() >= 10) {
                    list.remove(9);
                }
                list.add(0, item);
            }
            String json = GsonUtils.toJson(list);
            LocalStorage.getStorage(storeName).encode(historyItems, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveJsonConfig(JSONObject jsonObject) {
        String notNullJson = StringDecoder.fetchValue("");
        if (jsonObject != null) {
            try {
                notNullJson = jsonObject.toString();
                if (notNullJson == null) {
                    notNullJson = StringDecoder.fetchValue("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LocalStorage.getStorage(storeName).encode(jsonConfig, notNullJson);
    }

    public boolean isCloudSyncEnabled() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(cloudSyncEnabled, true);
        return value;
    }

    public void addFavoriteItem(String item) {
        try {
            List<String> list = getFavoriteItems();
            int index = list.indexOf(item);
            if (index >= 0) {
                list.remove(index);
                list.add(0, item);
            } else {
                if (list.size() >= 10) {
                    list.remove(9);
                }
                list.add(0, item);
            }
            String json = GsonUtils.toJson(list);
            LocalStorage.getStorage(storeName).encode(favoriteItems, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveWxLoginResult(WxLoginResult result) {
        if (result == null) {
            return;
        }
        String json = GsonUtils.toJson(result);
        LocalStorage.getStorage(storeName).encode(wxLoginResult, json);
    }

    public boolean isNotifyEnabled() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(notifyEnabled, true);
        return value;
    }

    public void addRecentItem(String item) {
        try {
            List<String> list = getRecentItems();
            int index = list.indexOf(item);
            if (index >= 0) {
                list.remove(index);
                list.add(0, item);
            } else {
                if (list.size() >= 10) {
                    list.remove(9);
                }
                list.add(0, item);
            }
            String json = GsonUtils.toJson(list);
            LocalStorage.getStorage(storeName).encode(recentItems, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAgreementDismissed() {
        LocalStorage.getStorage(storeName).encode(agreementDismissed, true);
    }

    public boolean isPushSyncEnabled() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(pushSyncEnabled, true);
        return value;
    }

    public boolean hasProfileFlag() {
        UserProfile2 profile = userProfile;
        if (profile == null) {
            UserProfileHolder state = getUserState();
            return state != null && state.getProfileFlag();
        }
        return profile.profileFlag;
    }

    public void setPopupDismissed() {
        LocalStorage.getStorage(storeName).encode(popupDismissed, true);
    }

    public boolean isPromptDue() {
        String saved = LocalStorage.getStorage(storeName).decodeString(lastPromptDate, "");
        String today = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
        return !today.equals(saved);
    }

    public boolean hasPremiumAccess() {
        UserProfileHolder state = getUserState();
        return state != null && (state.getRestricted() || state.getProfileFlag() || state.getRewardAccess());
    }

    public void requestRefresh(boolean refresh) {
        if (refresh) {
            refreshNeeded = true;
        }
    }

    public boolean shouldShowDailyCheck() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String value = store.decodeString(dailyCheckState, "");
            if (StringUtils.isEmpty(value)) {
                return true;
            }
            String[] array = value.split(StringDecoder.fetchValue(""));
            if (array.length < 2) {
                return true;
            }
            String firstValue = array[0];
            String secondValue = array[1];
            String countValue = secondValue;
            int count = Integer.parseInt(countValue);
            if (count >= 3) {
                return false;
            }
            String s = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
            return !s.equals(firstValue);
        } catch (Exception e) {
            return true;
        }
    }

    public boolean isRestrictedChannel() {
        String channel = AdSdk.getChannelCode();
        boolean restricted = false;
        if (userProfile == null) {
            UserProfileHolder state = getUserState();
            if (state != null && state.getRestricted()) {
                restricted = true;
            }
        } else {
            restricted = userProfile.restricted;
        }
        if (restricted) {
            String targetChannel1 = StringDecoder.fetchValue("");
            String targetChannel2 = StringDecoder.fetchValue("");
            if (channel.equals(targetChannel1)) {
                return true;
            }
            if (channel.equals(targetChannel2)) {
                return true;
            }
        }
        return false;
    }

    public void setConsentGiven(boolean given) {
        LocalStorage.getStorage(storeName).encode(StringDecoder.fetchValue(""), given);
    }

    public void clearSearchHistory() {
        try {
            LocalStorage.getStorage(storeName).removeValueForKey(searchHistory);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isRefreshNeeded() {
        if (isFirstLaunch()) {
            return refreshNeeded;
        }
        return true;
    }

    public void setPushEnabled(boolean enabled) {
        LocalStorage.getStorage(storeName).encode(pushEnabled, enabled);
    }

    public void clearHistoryItems() {
        try {
            LocalStorage.getStorage(storeName).removeValueForKey(historyItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFirstLaunch() {
        int count = getLaunchCount();
        String tag = StringDecoder.fetchValue("");
        String message = StringDecoder.fetchValue("");
        Log.i(tag, new StringBuilder().append(message).append(count).toString());
        return getLaunchCount() < 1;
    }

    public void setGameGuideDismissed() {
        LocalStorage.getStorage(storeName).encode(gameGuideDismissed, true);
    }

    public void clearFavoriteItems() {
        try {
            LocalStorage.getStorage(storeName).removeValueForKey(favoriteItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasPendingCount() {
        int count = LocalStorage.getStorage(storeName).decodeInt(pendingCount, -1);
        return count > 0;
    }

    public void setTutorialDone() {
        LocalStorage.getStorage(storeName).encode(tutorialDone, true);
    }

    public void clearRecentItems() {
        try {
            LocalStorage.getStorage(storeName).removeValueForKey(recentItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPushEnabled() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(pushEnabled, true);
        return value;
    }

    public boolean isSoundEnabled() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(soundEnabled, true);
        return value;
    }

    public void removeSearchKeyword(String keyword) {
        try {
            List<String> list = getSearchHistory();
            int index = list.indexOf(keyword);
            if (index >= 0) {
                list.remove(index);
                String json = GsonUtils.toJson(list);
                LocalStorage.getStorage(storeName).encode(searchHistory, json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasRewardAccess() {
        UserProfileHolder state = getUserState();
        boolean hasFlag = state != null && state.getRewardAccess();
        return hasFlag;
    }

    public boolean shouldShowDailyPopup() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String value = store.decodeString(dailyPopupState, "");
            if (StringUtils.isEmpty(value)) {
                return true;
            }
            String[] array = value.split(StringDecoder.fetchValue(""));
            if (array.length < 2) {
                return true;
            }
            String firstValue = array[0];
            String secondValue = array[1];
            String countValue = secondValue;
            int count = Integer.parseInt(countValue);
            if (count >= 2) {
                return false;
            }
            String s = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
            return !s.equals(firstValue);
        } catch (Exception e) {
            return true;
        }
    }

    public void removeHistoryItem(String item) {
        try {
            List<String> list = getHistoryItems();
            int index = list.indexOf(item);
            if (index >= 0) {
                list.remove(index);
                String json = GsonUtils.toJson(list);
                LocalStorage.getStorage(storeName).encode(historyItems, json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getConsentFlag(boolean defaultValue) {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(StringDecoder.fetchValue(""), defaultValue);
        return value;
    }

    public boolean shouldShowDailyCounter() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String value = store.decodeString(dailyCounterState, "");
            if (StringUtils.isEmpty(value)) {
                return true;
            }
            String[] array = value.split(StringDecoder.fetchValue(""));
            if (array.length < 2) {
                return true;
            }
            String firstValue = array[0];
            String secondValue = array[1];
            String countValue = secondValue;
            int count = Integer.parseInt(countValue);
            if (count >= 2) {
                return false;
            }
            String s = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
            return !s.equals(firstValue);
        } catch (Exception e) {
            return true;
        }
    }

    public void removeFavoriteItem(String item) {
        try {
            List<String> list = getFavoriteItems();
            int index = list.indexOf(item);
            if (index >= 0) {
                list.remove(index);
                String json = GsonUtils.toJson(list);
                LocalStorage.getStorage(storeName).encode(favoriteItems, json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShownToday() {
        String today = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
        String saved = LocalStorage.getStorage(storeName).decodeString(lastShownDate);
        return saved != null && saved.equals(today);
    }

    public void saveLastAdDate() {
        String today = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
        LocalStorage.getStorage(storeName).encode(lastAdDate, today);
    }

    public void removeRecentItem(String item) {
        try {
            List<String> list = getRecentItems();
            int index = list.indexOf(item);
            if (index >= 0) {
                list.remove(index);
                String json = GsonUtils.toJson(list);
                LocalStorage.getStorage(storeName).encode(recentItems, json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isTutorialDone() {
        boolean value = LocalStorage.getStorage(storeName).decodeBool(tutorialDone, false);
        return value;
    }

    public void saveMaxDailyTimes(int times) {
        LocalStorage.getStorage(storeName).encode(maxDailyTimes, times);
    }

    public void saveDailyPopupState() {
        LocalStorage store = LocalStorage.getStorage(storeName);
        String s = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
        store.encode(dailyPopupState, new StringBuilder().append(s).append(StringDecoder.fetchValue("")).toString());
    }

    public boolean hasOddUserId() {
        UserProfile2 profile = userProfile;
        return profile != null && profile.userId % 2 == 1;
    }

    public void saveGameWidgets(List<GameWidgetBean> list) {
        try {
            String json = GsonUtils.toJson(list);
            LocalStorage.getStorage(storeName).encode(gameWidgets, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public JSONObject getExtraJson() {
        String json = LocalStorage.getStorage(storeName).decodeString(extraJson, StringDecoder.fetchValue(""));
        try {
            JSONObject result = new JSONObject(json);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public void updateShownDate() {
        String today = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
        LocalStorage store = LocalStorage.getStorage(storeName);
        String saved = store.decodeString(lastShownDate);
        if (saved == null || !saved.equals(today)) {
            LocalStorage.getStorage(storeName).encode(lastShownDate, today);
        }
    }

    public void saveWelfareNotification(WelfareCenterNotificationBean notification) {
        try {
            String json = GsonUtils.toJson(notification);
            LocalStorage.getStorage(storeName).encode(welfareNotification, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<String> getCachedStringList() {
        try {
            LocalStorage store = LocalStorage.getStorage(cachedStringList);
            String json = store.decodeString(cachedStringList, "");
            if (StringUtils.isEmpty(json)) {
                return new ArrayList<>();
            }
            List<String> result;
            result = GsonUtils.fromJson(json, GsonUtils.getListType(String.class));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void disableSound() {
        LocalStorage.getStorage(storeName).encode(soundEnabled, false);
    }

    public void saveWelfareWidget(WelfareCenterWidgetBean bean) {
        try {
            String json = GsonUtils.toJson(bean);
            LocalStorage.getStorage(storeName).encode(welfareWidget, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String[] getCachedStringArray() {
        try {
            LocalStorage store = LocalStorage.getStorage(cachedStringArray);
            String json = store.decodeString(cachedStringArray, "");
            if (StringUtils.isEmpty(json)) {
                return new String[0];
            }
            String[] result;
            result = GsonUtils.fromJson(json, GsonUtils.getArrayType(String.class));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new String[0];
        }
    }

    public void markAdBlocked() {
        LocalStorage.getStorage(storeName).encode(adBlocked, true);
    }

    public void saveLastSyncDate() {
        String today = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.fetchValue(""));
        LocalStorage.getStorage(storeName).encode(lastSyncDate, today);
    }

    public AliLoginResult getAliLoginResult() {
        String json = LocalStorage.getStorage(storeName).decodeString(aliLoginResult, null);
        if (json == null) {
            return null;
        }
        try {
            AliLoginResult result = GsonUtils.fromJson(json, AliLoginResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void savePendingToken(String token) {
        LocalStorage.getStorage(storeName).encode(pendingToken, token);
    }

    public void updateProfileField(@NonNull UserProfile2 profile) {
        String aliCode = StringUtils.null2Length0(profile.aliCode);
        if (userProfile != null) {
            userProfile.aliCode = aliCode;
        } else {
            userProfile = profile;
        }
        UserProfileHolder state = getUserState();
        if (state != null) {
            state.setAliCode(aliCode);
            saveUserStateAndNotify(state);
        }
    }

    public String getLastAdDate() {
        return LocalStorage.getStorage(storeName).decodeString(lastAdDate, "");
    }

    public void saveConfigBean(@NonNull ConfigBean config) {
        try {
            String json = config.toJson();
            LocalStorage.getStorage(storeName).encode(configBeanJson, json);
        } catch (Exception e) {
        }
    }

    public void updateTimedReward(long endTime) {
        UserProfile2 profile = userProfile;
        if (profile != null) {
            TimedRewardInfo rewardInfo = profile.timedRewardInfo;
            if (rewardInfo != null) {
                rewardInfo.setLeftTime(endTime);
            }
        }
        UserProfileHolder state = getUserState();
        if (state != null) {
            state.setEndTime(endTime);
            saveUserStateAndNotify(state);
        }
    }

    public String getFirstOpenDate() {
        return LocalStorage.getStorage(storeName).decodeString(firstOpenDate, "");
    }

    public void savePendingCount(int count) {
        LocalStorage.getStorage(storeName).encode(pendingCount, count);
    }

    public void saveTimedRewardInfo(boolean isActive, long startTime, long endTime, int count) {
        UserProfile2 profile = userProfile;
        if (profile != null) {
            profile.timedRewardInfo = new TimedRewardInfo(isActive, startTime, endTime, count);
        }
        UserProfileHolder state = getUserState();
        if (state != null) {
            state.setActive(isActive);
            state.setStartTime(startTime);
            state.setEndTime(endTime);
            state.setCount(count);
            state.setUpdatedAt(System.currentTimeMillis());
            saveUserStateAndNotify(state);
        }
    }

    public List<String> getSearchHistory() {
        try {
            LocalStorage store = LocalStorage.getStorage(storeName);
            String json = store.decodeString(searchHistory, "");
            if (StringUtils.isEmpty(json)) {
                return new ArrayList<>();
            }
            List<String> result;
            result = GsonUtils.fromJson(json, GsonUtils.getListType(String.class));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void markNewUser() {
        LocalStorage.getStorage(storeName).encode(newUserFlag, true);
    }

    public void updateProfileFields(@NonNull UserProfile2 profile) {
        String limitType = StringUtils.null2Length0(profile.limitType);
        String totalType = StringUtils.null2Length0(profile.totalType);
        String status = StringUtils.null2Length0(profile.status);
        String statusText = StringUtils.null2Length0(profile.statusText);
        if (userProfile != null) {
            userProfile.limitType = limitType;
            userProfile.totalType = totalType;
            userProfile.status = status;
            userProfile.statusText = statusText;
        } else {
            userProfile = profile;
        }
        UserProfileHolder state = getUserState();
        if (state != null) {
            state.setLimitType(profile.limitType);
            state.setTotalType(profile.totalType);
            state.setStatus(profile.status);
            state.setStatusText(profile.statusText);
            saveUserStateAndNotify(state);
        }
    }

    public double getExchangeRate() {
        return LocalStorage.getStorage(storeName).decodeDouble(exchangeRate, 1.0);
    }

    public void setGuideDismissed() {
        LocalStorage.getStorage(storeName).encode(guideDismissed, true);
    }

    public void saveUserStateAndNotify(@NonNull UserProfileHolder state) {
        KotlinxSerializationUtils serializationUtils = KotlinxSerializationUtils.INSTANCE;
        String json = serializationUtils.getJson().encodeToString(UserProfileHolder.Companion.serializer(), state);
        LocalStorage.getStorage(storeName).encode(userStateJson, json);
        AppWidgetUpdater.getInstance().refresh();
    }

    public void disableAds() {
        LocalStorage.getStorage(storeName).encode(adEnabled, false);
    }

    public void saveBalanceAmount(double balance) {
        LocalStorage.getStorage(storeName).encode(balanceAmount, balance);
    }

    // ---- 首页弹窗请求（HomePopHelper 以 HomeActivity 构造时用）：各自 POST GameApiClient.PATH_HOME_*，结果交给 callback ----

    private static JSONObject popParams(String... keyValues) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                params.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (Exception ignored) {
        }
        return params;
    }

    private static <T> ResultCallback<T> forward(ResultCallback<? super T> callback) {
        return (isSuccess, data, code, msg) -> callback.onResult(isSuccess, data, code, msg);
    }

    /** 剪贴板邀请码换签到/红包弹窗数据 */
    public void validGameRewardGood(String appName, String clip, String channel, ResultCallback<? super GameRewardBean> callback) {
        GameApiClient.fetchHomeData(GameApiClient.PATH_HOME_SIGN_IN, popParams("appName", appName, "clip", clip, "channel", channel),
                GameRewardBean.class, forward(callback));
    }

    /** 上次玩的游戏详情（ids 为空时由服务端取最近一个） */
    public void lastGameInfo(String appName, String[] ids, ResultCallback<? super com.daltatix.yhyyb.bean.LastGameDetail> callback) {
        GameApiClient.fetchHomeData(GameApiClient.PATH_HOME_LAST_GAME, popParams("appName", appName, "prdId", ids.length > 0 ? ids[0] : ""),
                com.daltatix.yhyyb.bean.LastGameDetail.class, forward(callback));
    }

    /** 新人加速包活动 */
    public void adActivity2(String activity, String code, ResultCallback<? super GameActivityBean2> callback) {
        GameApiClient.fetchHomeData(GameApiClient.PATH_HOME_SPEED_PASS, popParams("activity", activity, "code", code),
                GameActivityBean2.class, forward(callback));
    }

    /** 福利中心弹窗是否有效 */
    public void activityValidityCheck(String welfare, String tag, String appName, String scene, ResultCallback<? super WelfareCardBean> callback) {
        GameApiClient.fetchHomeData(GameApiClient.PATH_HOME_WELFARE_CARD, popParams("welfare", welfare, "tag", tag, "appName", appName, "scene", scene),
                WelfareCardBean.class, forward(callback));
    }

    /** 是否显示快速制作悬浮球 */
    public void recallGame(String appName, String channel, ResultCallback<? super Boolean> callback) {
        GameApiClient.fetchHomeFlag(GameApiClient.PATH_HOME_FAST_MAKE, popParams("appName", appName, "channel", channel), forward(callback));
    }

    /** CPL 游戏引导弹窗数据 */
    public void recallList(String appName, String type, android.content.Context context, ResultCallback<? super ProductListModel> callback) {
        GameApiClient.fetchHomeData(GameApiClient.PATH_HOME_GAME_GUIDE, popParams("appName", appName, "type", type),
                ProductListModel.class, forward(callback));
    }

    /** 删除已处理的邀请 token */
    public void removeToken(String appName, String token, String deviceId, String channel, ResultCallback<? super Boolean> callback) {
        GameApiClient.fetchHomeFlag(GameApiClient.PATH_HOME_REMOVE_TOKEN,
                popParams("appName", appName, "token", token, "deviceId", deviceId, "channel", channel), forward(callback));
    }
}
