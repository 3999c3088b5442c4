/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. No timer is started. */
package com.tmall.android.dai.internal.behaviorcollect.trigger;

public final class TimingTrigger {

    private static final TimingTrigger INSTANCE = new TimingTrigger();

    private TimingTrigger() {
    }

    public static TimingTrigger getInstance() {
        return INSTANCE;
    }

    public void startTimingTask() {
    }
}
