package com.talratra.guang.adsource.mediatomsource;

/**
 * SDK 初始化状态：配置与用户登录状态
 */
public final class SdkInitHelper {
    private static YGSdkParams config;
    private static boolean userLoggedIn;

    private SdkInitHelper() {
    }

    public static void init(YGSdkParams params) {
        config = params;
    }

    public static void onUserState(boolean loggedIn) {
        userLoggedIn = loggedIn;
    }

    public static boolean isUserLoggedIn() {
        return userLoggedIn;
    }
}
