package com.talratra.guang.adsource.mediatomsource;

/**
 * 登录请求的结果回传（由登录弹窗实现）
 */
public interface AdRequest {
    void onComplete();

    void onFailed();

    void onIdReceived(String reason);

    void onPrivacyError();
}
