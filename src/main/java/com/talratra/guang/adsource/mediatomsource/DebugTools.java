package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

/**
 * 调试工具：调试渠道、默认日志配置、调试信息页
 */
public final class DebugTools {
    private static final String SP_NAME = "app_sdk_debug";
    private static final String KEY_CHANNEL = "debug_channel";
    private static Application application;

    private DebugTools() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static LogConfigE[] getDefaultLogConfig() {
        return YGSdkParams.getDefaultLogConfig();
    }

    /** 调试模式下手动设置的渠道号，未设置为 null */
    public static String getDebugChannel() {
        if (application == null) return null;
        return application.getSharedPreferences(SP_NAME, 0).getString(KEY_CHANNEL, null);
    }

    /** 展示 SDK 调试信息 */
    public static void openDebugPage(Activity activity) {
        String info = "SDK: " + AdSdk.getSdkVersion()
                + "\nprdId: " + AdSdk.getPrdId()
                + "\nchannel: " + AdSdk.getChannelCode()
                + "\ndeviceId: " + AdSdk.getDeviceId(activity)
                + "\nuserId: " + AdSdk.getUserId();
        new AlertDialog.Builder(activity)
                .setTitle("Debug")
                .setMessage(info)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
