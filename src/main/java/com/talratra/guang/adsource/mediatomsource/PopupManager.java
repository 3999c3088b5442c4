package com.talratra.guang.adsource.mediatomsource;

/**
 * 防沉迷弹窗管理
 */
public interface PopupManager {
    void setListener(PopupListener listener);

    boolean isShowing();

    void showLoginPopup(PopupInfo info);

    void showVerifiedPopup(PopupInfo info);

    void onPopupClosed();

    /**
     * 按设备查询防沉迷用户，查无此人时 onIdReceived("用户不存在")
     */
    void queryUser(SupplierListener listener, String deviceId, String loginDeviceId, PopupInfo info);
}
