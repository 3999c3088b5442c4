package com.talratra.guang.adsource.mediatomsource;

public class PlayerFlags {

    public static final int STATUS_UNKNOWN = -4;

    public static final int STATUS_CLOSED = -5;

    public static final int STATUS_IDLE = 0;

    public static final int STATUS_ACTIVE = 1;

    public static final int STATUS_PAUSED = 2;

    public static final int STATUS_SEEKING = 4;

    public static final int STATUS_ERROR = 6;


    public static final int MODE_ZERO = 0;

    public static final int MODE_TWO = 1;

    public static final int MODE_ONE = 2;

    private static boolean paused = false;

    private static boolean muted = false;

    private static int count = 0;

    private static float ratio;

    private static int level;

    public static void clearPaused() {
        paused = false;
    }

    public static void clearMuted() {
        muted = false;
    }

    public static void setPaused() {
        paused = true;
    }

    public static void setMuted() {
        muted = true;
    }

    public static int getCount() {
        return count;
    }

    public static float getRatio() {
        return ratio;
    }

    public static int getLevel() {
        return level;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static boolean isMuted() {
        return muted;
    }

    public static void setCount(int mCount) {
        count = mCount;
    }

    public static void setRatio(float mRatio) {
        ratio = mRatio;
    }

    public static void setLevel(int mLevel) {
        level = mLevel;
    }
}
