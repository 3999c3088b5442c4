/*
 * Persists visitor and logged-in user state for play-time limits in a PreferenceStore, reached
 * through a lazily created singleton. A visitor session is marked by a start timestamp and counted
 * by a start counter. Visitor play time accumulates across days, while minor play time is kept per
 * day as day-of-year and total joined by an underscore. saveLoginUser writes the login data and
 * clearLoginData clears it. The status checks read the same keys, so the values written on
 * clearing decide what they report.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * 用于记录游客情况
 */
public class TouristRecord {

    private PreferenceStore store;
    private static TouristRecord instance;
    private static boolean initialized = false;

    private TouristRecord() {
        // The store takes the application from AdSdk, so AdSdk must hold one before the first
        // getInstance call.
        store = new PreferenceStore(AdSdk.getApplication(), StorageKeys.SCENE_NAME);
    }

    public static TouristRecord getInstance() {
        // Built on the first call and reused on every later one.
        if (instance == null) {
            instance = new TouristRecord();
        }
        return instance;
    }

    /**
     * 清楚游客缓存数据
     */
    public void clearTouristData() {
        // Zeroes the start timestamp, start counter and visitor total; login data and the per-day
        // minor total stay as they are.
        store.putLong(StorageKeys.KEY_TOURIST_START_TIMESTAMP, 0);
        store.putInt(StorageKeys.KEY_TOURIST_START_TIMES, 0);
        store.putLong(StorageKeys.KEY_TOURIST_TOTAL_GAME_TIME, 0);
    }

    /**
     * 清楚登录相关数据
     */
    public void clearLoginData() {
        // Clearing writes sentinels instead of removing keys. The empty token makes isLoggedIn
        // false, the -1 limit makes isMinor false, and the zero timestamp makes isTouristActive
        // and hasTouristStartRecord false. Only the adult flag is removed, which makes
        // isAdultVerified false through its contains check.
        store.putString(StorageKeys.KEY_LOGIN_USER_TOKEN, "");
        store.putInt(StorageKeys.KEY_LOGIN_USER_MINOR_LIMIT, -1);
        store.putString(StorageKeys.KEY_LOGIN_USER_NAME, "");
        store.putString(StorageKeys.KEY_LOGIN_USER_DEVICES_ID, "");
        store.putLong(StorageKeys.KEY_TOURIST_START_TIMESTAMP, 0);
        store.remove(StorageKeys.KEY_IS_USER_ADULT);
    }

    /**
     * 获取登录时的设备号
     *
     * @return 登录设备号
     */
    public String getLoginDeviceId() {
        return store.getString(StorageKeys.KEY_LOGIN_USER_DEVICES_ID);
    }

    /**
     * 用于获取登录用户名称
     *
     * @return 登录用户名称
     */
    public String getLoginUserName() {
        return store.getString(StorageKeys.KEY_LOGIN_USER_NAME);
    }

    /**
     * 用于获取登录凭证
     *
     * @return 登录token
     */
    public String getLoginUserToken() {
        return store.getString(StorageKeys.KEY_LOGIN_USER_TOKEN);
    }

    /**
     * 用于获取登录用户限制游戏时长
     *
     * @return 限制游戏时长
     */
    public int getLoginMinorLimit() {
        return store.getInt(StorageKeys.KEY_LOGIN_USER_MINOR_LIMIT);
    }

    /**
     * 用于获取游客登录过时的次数
     */
    public int getTouristStartTimes() {
        return store.getInt(StorageKeys.KEY_TOURIST_START_TIMES);
    }

    /**
     * 游客是否活跃（是否在游戏中）
     *
     * @return 活跃状态
     */
    public boolean isTouristActive() {
        // Only a positive timestamp counts as active, whereas hasTouristStartRecord accepts any
        // non-zero value.
        return store.getLong(StorageKeys.KEY_TOURIST_START_TIMESTAMP) > 0;
    }

    /**
     * 用于判断用户是否登录
     *
     * @return 是否登录
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(store.getString(StorageKeys.KEY_LOGIN_USER_TOKEN));
    }

    /**
     * 用于判断是否有游客登录记录
     *
     * @return true/游客登录过游戏
     */
    public boolean hasTouristStartRecord() {
        return store.getLong(StorageKeys.KEY_TOURIST_START_TIMESTAMP) != 0;
    }

    /**
     * 是否是未成年
     *
     * @return 是否是未成年
     */
    public boolean isMinor() {
        // A limit of 0 and the -1 written on clearing both count as not minor; only positive
        // limits do.
        return store.getInt(StorageKeys.KEY_LOGIN_USER_MINOR_LIMIT) > 0;
    }

    /**
     * 判断用户是否成年
     *
     * @return true/成年用户
     */
    public boolean isAdultVerified() {
        // A missing key yields false without reading getBoolean.
        return store.contains(StorageKeys.KEY_IS_USER_ADULT) && store.getBoolean(StorageKeys.KEY_IS_USER_ADULT);
    }

    /**
     * 用于清除先前存储的限制时间
     */
    public void clearMinorLimit() {
        store.putInt(StorageKeys.KEY_LOGIN_USER_MINOR_LIMIT, -1);
    }

    /**
     * 用于保存登录用户数据
     *
     * @param loginUserName  用户账号
     * @param loginUserToken 用户登录token
     * @param loginDeviceId  登录设备号
     * @param minorLimit     限制游戏时长
     * @param adultVerified  是否成年
     */
    public void saveLoginUser(String loginUserName, String loginUserToken, String loginDeviceId, int minorLimit, boolean adultVerified) {
        store.putString(StorageKeys.KEY_LOGIN_USER_NAME, loginUserName);
        store.putString(StorageKeys.KEY_LOGIN_USER_TOKEN, loginUserToken);
        store.putString(StorageKeys.KEY_LOGIN_USER_DEVICES_ID, loginDeviceId);
        store.putInt(StorageKeys.KEY_LOGIN_USER_MINOR_LIMIT, minorLimit);
        store.putBoolean(StorageKeys.KEY_IS_USER_ADULT, adultVerified);
    }

    /**
     * 开始游客统计
     */
    public void startTouristSession() {
// 记录当前游客时间戳
        store.putLong(StorageKeys.KEY_TOURIST_START_TIMESTAMP, System.currentTimeMillis());
        // Each call overwrites the timestamp with the current time and adds one to the counter, so
        // two calls leave a count of 2 and only the later time.
        int touristStateTimes = getTouristStartTimes();
// 记录游客登录次数
        store.putInt(StorageKeys.KEY_TOURIST_START_TIMES, touristStateTimes + 1);

    }

    /**
     * 保存未成年可玩时长
     */
    public void setMinorLimit(int minorLimit) {
        store.putInt(StorageKeys.KEY_LOGIN_USER_MINOR_LIMIT, minorLimit);
    }


    /**
     * 用于累计当天的游戏时长
     *
     * @param duration 游戏时长
     * @return 总游戏时长
     */
    public long addMinorGameTime(int duration) {
        // Example: stored 123_600 on day 123 with duration 60 parses to 123 and 600, adds 60,
        // stores 123_660 and returns 660. On day 124 the total restarts at 60 and 124_60 is
        // stored. With nothing stored, day_duration is written and the duration returned.
        long total = duration;
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        String value = store.getString(StorageKeys.KEY_MINOR_TOTAL_GAME_TIME);


        if (TextUtils.isEmpty(value)) {
            store.putString(StorageKeys.KEY_MINOR_TOTAL_GAME_TIME, day + "_" + total);
        } else {
            String[] time = value.split("_");
            int prevDay = day;
            // A value that does not split into two numbers has its exception printed, not thrown,
            // and the method continues with whatever was parsed.
            try {
                prevDay = Integer.parseInt(time[0]);
                total = Long.parseLong(time[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (day == prevDay) {
                total += duration;
            } else {
                // 新的一天重新累计
                total = duration;
            }
            store.putString(StorageKeys.KEY_MINOR_TOTAL_GAME_TIME, day + "_" + total);
        }
        return total;
    }

    /**
     * 用于累计游客游戏时长
     *
     * @param duration 游戏时长
     * @return 总游戏时长
     */
    public long addTouristGameTime(int duration) {
        // Visitor time has no day split, so this total grows until clearTouristData writes 0.
        long cTime = store.getLong(StorageKeys.KEY_TOURIST_TOTAL_GAME_TIME);
        long tTime = cTime + duration;
        store.putLong(StorageKeys.KEY_TOURIST_TOTAL_GAME_TIME, tTime);
        return tTime;
    }


    /**
     * Store name and key names used by every read and write above; changing a value leaves data
     * already saved under the old name unread.
     */
    private static final class StorageKeys {
        private StorageKeys() {
            // 隐藏构造函数
        }

        private static final String SCENE_NAME = "scene_adk_anti_addiction";
        private static final String KEY_TOURIST_START_TIMESTAMP = "key_tourist_start_timestamp";
        private static final String KEY_TOURIST_TOTAL_GAME_TIME = "key_tourist_total_game_time";
        private static final String KEY_LOGIN_USER_TOKEN = "key_login_user_token";
        private static final String KEY_LOGIN_USER_MINOR_LIMIT = "key_login_user_minor_limit";
        private static final String KEY_LOGIN_USER_NAME = "key_login_user_name";
        private static final String KEY_LOGIN_USER_DEVICES_ID = "key_login_user_devices_id";
        private static final String KEY_TOURIST_START_TIMES = "key_tourist_start_times";
        private static final String KEY_MINOR_TOTAL_GAME_TIME = "key_minor_total_game_time";
        public static final String KEY_IS_USER_ADULT = "key_is_user_adult";
    }


}
