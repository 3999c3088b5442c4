package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;

/**
 * 网络代理设置：是否允许抓包（信任用户证书）
 */
public final class NetworkProxy {
    private static boolean httpsCaptureEnabled;

    private NetworkProxy() {
    }

    public static void init(Application application, boolean enableHttpsCapture) {
        httpsCaptureEnabled = enableHttpsCapture;
    }

    public static boolean isHttpsCaptureEnabled() {
        return httpsCaptureEnabled;
    }
}
