package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * 应用级状态：隐私同意、当前用户信息、启动时拉取的弹窗游戏与喜好分类配置
 */
public class AppManager {
    /** 正式环境 */
    public static final int ENV_PRODUCTION = 1;
    /** 测试环境 */
    public static final int ENV_TEST = 0;

    private static final String STORE_NAME = "app_manager";
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    private static final AppManager INSTANCE = new AppManager();

    private volatile boolean privacyAgreed;
    @Nullable
    private volatile UserProfile2 userProfile;
    @Nullable
    private volatile GameEntryConfig gameEntryConfig;
    @Nullable
    private volatile ConfigBean likeGameClassify;
    /** 福利游戏配置（外跳游戏页拉取） */
    private volatile GameConfig gameConfig;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    /** 用户同意隐私协议（由隐私弹窗回调调用） */
    public void onPrivacyAgreed() {
        privacyAgreed = true;
    }

    /** 用户已同意隐私协议（本进程内或以前的启动中） */
    public boolean isPrivacyAgreed() {
        return privacyAgreed || prefs().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    /** 把内存中的状态写入本地 */
    public void syncState() {
        if (privacyAgreed) {
            prefs().edit().putBoolean(KEY_PRIVACY_AGREED, true).apply();
        }
        UserProfile2 profile = userProfile;
        if (profile != null) {
            LocalCacheStore.getInstance().saveUserState(profile);
        }
    }

    /** 退回首页时清掉启动阶段的一次性数据 */
    public void clearState() {
        gameEntryConfig = null;
        likeGameClassify = null;
    }

    public void setUserProfile(@Nullable UserProfile2 profile) {
        userProfile = profile;
        if (profile != null) {
            LocalCacheStore.getInstance().saveUserState(profile);
        }
    }

    public void setWinningIdeaPopGame(@Nullable GameEntryConfig config) {
        gameEntryConfig = config;
    }

    @Nullable
    public GameEntryConfig getGameEntryConfig() {
        return gameEntryConfig;
    }

    public void setLikeGameClassify(@Nullable ConfigBean config) {
        likeGameClassify = config;
    }

    /** 游戏意向弹窗的数据（启动时拉取的喜好分类） */
    @Nullable
    public ConfigBean getIntentionBallConfig() {
        return likeGameClassify;
    }

    public boolean isDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public int getEnvironment() {
        return isDebug() ? ENV_TEST : ENV_PRODUCTION;
    }

    public int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public void updateGameConfig(@Nullable GameConfig config) {
        gameConfig = config;
    }

    @Nullable
    public GameConfig getGameConfig() {
        return gameConfig;
    }
}
