package com.fl.saas.base.custom.spread;

import android.content.Context;

/**
 * 自定义联盟开屏的展示事件回调。
 */
public interface CustomSplashEventListener {
    void onDeeplinkCallback(boolean error);

    void onSplashAdClicked();

    void onSplashAdDismiss();

    void onDownloadConfirm(Context context);

    void onSplashAdShow();
}
