/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. No network: init does nothing. */
package com.taobao.downloader;

import android.content.Context;

public final class Downloader {

    private Downloader() {
    }

    public static void init(Context context) {
    }
}
