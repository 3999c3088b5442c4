package com.talratra.guang.adsource.mediatomsource;

/**
 * 一次加载的填充状态：0 未知，1 已填充，2 未填充，3 超时。
 */
public class FillInfo {

    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_FILLED = 1;
    public static final int STATE_NOT_FILLED = 2;
    public static final int STATE_TIMEOUT = 3;

    private volatile int state = STATE_UNKNOWN;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
