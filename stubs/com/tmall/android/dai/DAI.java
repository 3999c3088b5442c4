/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. */
package com.tmall.android.dai;

public final class DAI {

    public static boolean mInit;

    /** Set by reflection (at.setField) once Walle's core setup is done. */
    private static volatile boolean available;

    private DAI() {
    }
}
