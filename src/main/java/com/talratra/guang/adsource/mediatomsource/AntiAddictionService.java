package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;

/**
 * 防沉迷服务：用户状态、弹窗与退出回调
 */
public interface AntiAddictionService extends CurrentActivityProvider {
    void init(Application application);

    PopupManager getPopupManager();

    void setPopupListener(PopupListener listener);

    void setDebugMode(boolean isDebug);

    void setPopupAllowed(boolean allowed);

    boolean isPopupAllowed();

    void setLoginPopupShown(boolean shown);

    boolean isLoginPopupShown();

    /**
     * @return 2 已登录认证，1 游客，0 都不是
     */
    int getUserStatus();

    String getUserId();

    String getSessionId();

    String getUserAccount();

    void setEnabled(boolean isOpen);

    boolean isEnabled();

    void setExitPending(boolean pending);

    boolean tryShowLoginPopup(PopupInfo info);

    void setExitCallback(AdListener exitCallback);

    AdListener getExitCallback();
}
