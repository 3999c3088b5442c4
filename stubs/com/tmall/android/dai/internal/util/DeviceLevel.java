/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. The device level is unknown (-1). */
package com.tmall.android.dai.internal.util;

public final class DeviceLevel {

    private DeviceLevel() {
    }

    public static int getDeviceLevel() {
        return -1;
    }
}
