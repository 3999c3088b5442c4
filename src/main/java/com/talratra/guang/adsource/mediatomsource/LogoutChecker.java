package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.talratra.guang.pack.activity.LogoutTipActivity;

/**
 * 账号注销状态（与 AccountController 共用存储）
 */
public class LogoutChecker {
    private static final String SP_NAME = "scene_adk_account";
    private static final String KEY_LOGOUT = "ACCOUNT_IS_LOGOUT";
    private static volatile LogoutChecker instance;
    private final SharedPreferences sp;

    public static LogoutChecker get(Context context) {
        if (instance == null) {
            synchronized (LogoutChecker.class) {
                if (instance == null) instance = new LogoutChecker(context.getApplicationContext());
            }
        }
        return instance;
    }

    private LogoutChecker(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLogoutPending() {
        return sp.getBoolean(KEY_LOGOUT, false);
    }

    public void check(Callback callback) {
        if (callback != null) callback.onResult(isLogoutPending());
    }

    public void checkAndShow(Activity activity) {
        if (isLogoutPending()) LogoutTipActivity.start(activity);
    }

    /** 撤销注销：清除注销标记 */
    public void restoreAccount(Runnable onSuccess, Runnable onFailure) {
        sp.edit().putBoolean(KEY_LOGOUT, false).apply();
        if (onSuccess != null) onSuccess.run();
    }

    public interface Callback {
        void onResult(boolean isLogout);
    }
}
