package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

/**
 * 调试渠道：调试模式下只允许当前渠道
 */
public final class DebugChannelHelper {
    private static String channel;

    private DebugChannelHelper() {
    }

    public static void init(Application application) {
        channel = AdSdk.resolveChannel(application);
    }

    public static boolean isAllowed(Context context, String target) {
        if (!AdSdk.isDebugMode()) return true;
        String current = channel != null ? channel : AdSdk.resolveChannel(context);
        return TextUtils.equals(current, target);
    }
}
