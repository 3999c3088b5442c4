package com.talratra.guang.adsource.mediatomsource;

/**
 * 隐私协议弹窗结果回调
 */
public interface PrivacyCallback {
    /** 用户同意（或此前已同意） */
    void onAgreed();

    /** 用户不同意，exitCode 为退出码 */
    void onDisagreed(int exitCode);
}
