/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. No WindVane container here, so no bridge callback is registered under any handler name. */
package com.tmall.android.dai.internal.jsbridge;

public final class WalleJsEventHandle {

    private WalleJsEventHandle() {
    }

    public static WalleJsToJavaBridgeRegisterCallBack getRegisterCallbackMap(String handlerName) {
        return null;
    }

    public static void checkAndTryOpenRealTimeDebug() {
    }
}
