package com.talratra.guang.adsource.mediatomsource;

/**
 * 由宿主展示防沉迷弹窗，关闭时调用 PopupManager.onPopupClosed
 */
public interface PopupListener {
    void onShowLoginPopup(PopupInfo info);

    void onShowVerifiedPopup(PopupInfo info);
}
