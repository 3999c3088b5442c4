/*
 * Lazily created singleton that runs the anti-addiction service and also reports the current
 * Activity. It keeps flags for enabled, popup allowed, login popup shown and exit pending, and
 * derives the user status from TouristRecord: 2 when logged in, 1 when only the tourist session is
 * active, 0 otherwise. The identity getters return values only at status 2. init registers
 * lifecycle callbacks that keep the current Activity up to date. tryShowLoginPopup picks a popup
 * based on login state, creating a DefaultPopupManager on first use. The exit callback starts as
 * the default one, which logs and exits the app.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.pack.AntiHelper;

public class AntiAddictionManager2 implements AntiAddictionService, CurrentActivityProvider {

    private static final String TAG = "yw4";
    /**
     * 单例实例
     */
    private static volatile AntiAddictionService instance;
    /**
     * 防沉迷限制触发后的退出回调
     */
    private AdListener exitCallback;
    /**
     * 默认的退出回调 - 强制退出游戏
     */
    private final AdListener defaultExitCallback = () -> {
        AntiAddictionLogger.info("anti_addiction", "触发防沉迷限制，强制退出游戏");
        AppUtils.exitApp();
    };
    /**
     * 当前Activity
     */
    private Activity currentActivity;
    /**
     * 是否启用防沉迷（默认启用）
     */
    private boolean enabled = true;
    /**
     * 是否允许弹窗（默认允许）
     */
    private boolean popupAllowed = true;
    /**
     * 是否已展示登录弹窗
     */
    private boolean loginPopupShown = false;
    /**
     * 防沉迷弹窗管理
     */
    private PopupManager popupManager;
    /**
     * 是否处于退出Pending状态
     */
    private boolean exitPending = false;

    /**
     * Private so the only instance comes from getInstance, which also installs the default exit
     * callback.
     */
    private AntiAddictionManager2() {
    }

    /**
     * 获取单例实例
     *
     * @return AntiAddictionManager实例
     */
    public static AntiAddictionService getInstance() {
        // Double-checked locking on the volatile field; the exit callback is set on the local
        // manager before it is published, so no thread sees an instance without a callback.
        if (instance == null) {
            synchronized (AntiAddictionManager2.class) {
                if (instance == null) {
                    AntiAddictionManager2 manager = new AntiAddictionManager2();
                    manager.setExitCallback(manager.defaultExitCallback);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * A tourist session (status 1) does not count, so user id, session id and account stay null
     * for tourists.
     */
    private boolean isStatusVerified() {
        return getUserStatus() == 2;
    }


    @Override
    public PopupManager getPopupManager() {
        return popupManager;
    }

    @Override
    public void setPopupListener(PopupListener listener) {
        // The popup manager is created lazily here or in tryShowLoginPopup; getPopupManager
        // returns null until one of them has run.
        if (popupManager == null) {
            popupManager = new DefaultPopupManager();
        }

        popupManager.setListener(listener);
    }

    @Override
    public void setDebugMode(boolean isDebug) {
        AntiAddictionManager.setDebug(isDebug);
    }

    @Override
    public void setPopupAllowed(boolean allowed) {
        this.popupAllowed = allowed;
    }

    @Override
    public void setLoginPopupShown(boolean shown) {
        this.loginPopupShown = shown;
    }

    @Override
    public String getUserId() {
        return isStatusVerified() ? TouristRecord.getInstance().getLoginDeviceId() : null;
    }

    @Override
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public String getSessionId() {
        return isStatusVerified() ? TouristRecord.getInstance().getLoginUserToken() : null;
    }

    @Override
    public int getUserStatus() {
        // Login is checked first, so a user who is both logged in and tourist-active reports 2.
        if (TouristRecord.getInstance().isLoggedIn()) {
            return 2;
        }
        if (TouristRecord.getInstance().isTouristActive()) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean isPopupAllowed() {
        return popupAllowed;
    }

    @Override
    public void setEnabled(boolean isOpen) {
        enabled = isOpen;
    }

    @Override
    public void setExitPending(boolean pending) {
        this.exitPending = pending;
    }

    @Override
    public boolean tryShowLoginPopup(PopupInfo info) {
        if (popupManager == null) {
            popupManager = new DefaultPopupManager();
        }
        // 已有弹窗在展示，则跳过
        if (popupManager.isShowing()) {
            AntiAddictionLogger.debug("anti_addiction", "已有弹窗在展示中，跳过登录弹窗展示");
            return false;
        }
        // Only the logged-in path returns true; every other path returns false, even when a login
        // popup is shown.
        if (TouristRecord.getInstance().isLoggedIn()) {
            popupManager.showVerifiedPopup(info);
            return true;
        } else {
            if (getInstance().isLoginPopupShown()) {
                // 先查询用户，用户不存在时才展示登录弹窗
                popupManager.queryUser(new SupplierListener() {
                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onIdReceived(String userIdentifier) {
                        if ("用户不存在".equals(userIdentifier)) {
                            popupManager.showLoginPopup(info);
                        }
                    }
                }, NetworkUtils2.getDeviceId(Utils.getApp()), NetworkUtils2.getDeviceId(Utils.getApp()), info);
            } else {
                popupManager.showLoginPopup(info);
            }
            // Returns false whatever the query turns out to be.
            return false;
        }
    }


    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void init(Application application) {
        // Debug mode follows AdSdk, and AntiHelper is attached to the whole-process lifecycle.
        setDebugMode(AdSdk.isDebugMode());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AntiHelper.getInstance());
        // currentActivity is set on create, start and resume only; it is never cleared on stop or
        // destroy, so it can still refer to a finished Activity.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

        });
    }

    @Override
    public boolean isLoginPopupShown() {
        // 检查玩家是否已展示登录弹窗
        return loginPopupShown;
    }

    @Override
    public String getUserAccount() {
        return isStatusVerified() ? TouristRecord.getInstance().getLoginUserName() : null;
    }

    @Override
    public void setExitCallback(AdListener exitCallback) {
        this.exitCallback = exitCallback;
    }

    @Override
    public AdListener getExitCallback() {
        return exitCallback;
    }

    /**
     * 是否处于退出Pending状态
     *
     * @return true表示处于Pending状态
     */
    public boolean isExitPending() {
        return exitPending;
    }
}
