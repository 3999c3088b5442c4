package com.talratra.guang.adsource.mediatomsource;

/**
 * 对外的用户信息监听（AdSdk.setUserListener）
 */
public interface UserInfoListener extends UserEventListener {
}
