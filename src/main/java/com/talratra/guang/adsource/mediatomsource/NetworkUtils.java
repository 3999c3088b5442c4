package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

/**
 * 同 {@link NetworkTypeUtils}：当前网络类型的名称。
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static String getNetworkType(Context context) {
        return NetworkTypeUtils.getNetworkType(context);
    }
}
