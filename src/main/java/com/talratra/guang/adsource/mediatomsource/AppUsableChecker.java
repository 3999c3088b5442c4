package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App 可用性检查：服务端下发的不可用标记保存在本地，检查时读取
 */
public class AppUsableChecker {
    private static final String SP_NAME = "app_sdk_usable";
    private static final String KEY_UNUSABLE = "unusable";
    private static final String KEY_EXEMPTION = "exemption";

    private static final AppUsableChecker INSTANCE = new AppUsableChecker();

    public static AppUsableChecker getInstance() {
        return INSTANCE;
    }

    private AppUsableChecker() {
    }

    private SharedPreferences sp() {
        return AdSdk.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** 保存服务端下发的可用性结果 */
    public void save(boolean unusable, boolean exemption) {
        sp().edit().putBoolean(KEY_UNUSABLE, unusable).putBoolean(KEY_EXEMPTION, exemption).apply();
    }

    public void check(AppStateCallback callback) {
        boolean unusable = checkOffline();
        AppCheckState.setState(unusable ? AppCheckState.UNUSABLE : AppCheckState.USABLE);
        if (callback == null) return;
        if (unusable) {
            callback.onResult(sp().getBoolean(KEY_EXEMPTION, false));
        } else {
            callback.onAllowed();
        }
    }

    /** 本地记录的不可用标记 */
    public boolean checkOffline() {
        return sp().getBoolean(KEY_UNUSABLE, false);
    }
}
