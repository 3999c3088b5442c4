package com.zm.fda;

import android.content.Context;

/**
 * fda 事件能力的开关。
 */
public final class FobEventClient {

    private static volatile boolean funcOpen;

    private FobEventClient() {
    }

    public static void setFuncOpen(Context context, boolean open) {
        funcOpen = open;
    }

    public static boolean isFuncOpen() {
        return funcOpen;
    }
}
