package com.talratra.guang.adsource.mediatomsource;

/**
 * 账号状态监听（注销状态变化 / 重置）
 */
public interface AccountStateListener {
    void onReset();

    void onStatusChanged(boolean isLogout);
}
