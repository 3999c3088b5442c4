/* STAND-IN for the GDT (Tencent) ad SDK's app compliance info of a native ad (com.qq.e, not served): called members only. */
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    private final String appName;

    public NativeUnifiedADAppMiitInfo(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
