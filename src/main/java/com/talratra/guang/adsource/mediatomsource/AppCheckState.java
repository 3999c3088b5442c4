package com.talratra.guang.adsource.mediatomsource;

/**
 * App 可用性检查状态：0 未检查，1 可用，2 不可用
 */
public final class AppCheckState {
    public static final int UNCHECKED = 0;
    public static final int USABLE = 1;
    public static final int UNUSABLE = 2;

    private static volatile int state = UNCHECKED;

    private AppCheckState() {
    }

    public static void setState(int value) {
        state = value;
    }

    public static int getState() {
        return state;
    }
}
