package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.daltatix.yhyyb.R;

import java.lang.ref.WeakReference;

/**
 * SDK 运行状态：隐私同意、当前 Activity、登录状态
 */
public class SdkStateManager {
    /** 用户不同意隐私协议时的退出码 */
    public static final int EXIT_CODE_DISAGREE = 1;

    private static final String SP_NAME = "app_sdk_privacy";
    private static final String KEY_AGREED = "privacy_agreed";

    private static final SdkStateManager INSTANCE = new SdkStateManager();

    private boolean mainProcess;
    private boolean autoDowngrade;
    private WeakReference<Activity> currentActivity;

    public static SdkStateManager getInstance() {
        return INSTANCE;
    }

    private SdkStateManager() {
    }

    public void init(boolean isMainProcess, boolean enableAutoDowngrade) {
        this.mainProcess = isMainProcess;
        this.autoDowngrade = enableAutoDowngrade;
    }

    public boolean isUserLoggedIn() {
        UserService userService = EnvironmentManager.getService(UserService.class);
        return userService != null && userService.isLoggedIn();
    }

    public boolean isPrivacyAgreed(Context context) {
        return prefs(context).getBoolean(KEY_AGREED, false);
    }

    /**
     * 已同意过则直接回调 onAgreed；否则弹出隐私协议弹窗，同意后保存并回调
     */
    public void showPrivacyPage(Activity activity, PrivacyCallback callback) {
        if (isPrivacyAgreed(activity)) {
            if (callback != null) callback.onAgreed();
            return;
        }
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_sdk_privacy_title)
                .setMessage(R.string.app_sdk_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.app_sdk_privacy_agree, (dialog, which) -> {
                    prefs(activity).edit().putBoolean(KEY_AGREED, true).apply();
                    dialog.dismiss();
                    if (callback != null) callback.onAgreed();
                })
                .setNegativeButton(R.string.app_sdk_privacy_disagree, (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) callback.onDisagreed(EXIT_CODE_DISAGREE);
                })
                .show();
    }

    public void attach(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void detach(Activity activity) {
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
    }

    /** 分发 SDK 事件，无订阅者时返回 false */
    public boolean dispatch(SdkEvent event) {
        if (event == null || !EventPoster.getDefault().hasSubscriberForEvent(SdkEvent.class)) {
            return false;
        }
        EventPoster.getDefault().post(event);
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
