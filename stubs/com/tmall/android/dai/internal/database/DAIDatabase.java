/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. */
package com.tmall.android.dai.internal.database;

public final class DAIDatabase {

    private static final DAIDatabase INSTANCE = new DAIDatabase();

    private DAIDatabase() {
    }

    public static DAIDatabase getInstance() {
        return INSTANCE;
    }
}
