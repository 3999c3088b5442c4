/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. No engine database exists here, so its size check passes. */
package com.tmall.android.dai.internal.util;

public final class DbUtil {

    private DbUtil() {
    }

    public static boolean checkDbSize() {
        return true;
    }
}
