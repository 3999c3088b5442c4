package com.elravo.logger;

import android.util.Log;

/**
 * 异常上报入口：记录被捕获的异常。
 */
public final class NHLogger {
    private static final String TAG = "NHLogger";

    private NHLogger() {
    }

    public static void sendException(Throwable e) {
        if (e != null) {
            Log.w(TAG, "caught exception", e);
        }
    }
}
