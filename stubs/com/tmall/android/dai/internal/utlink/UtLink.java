/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. */
package com.tmall.android.dai.internal.utlink;

public final class UtLink {

    private UtLink() {
    }

    public static void setTraceEnable(boolean enable) {
    }
}
