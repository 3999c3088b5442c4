package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

/**
 * 已安装应用的查询
 */
public final class ProcessHelper {
    private static final String PKG_ALIPAY = "com.eg.android.AlipayGphone";

    private ProcessHelper() {
    }

    public static boolean isAlipayInstalled(Context context) {
        return DeviceInfo.isAppInstalled(context, PKG_ALIPAY);
    }
}
