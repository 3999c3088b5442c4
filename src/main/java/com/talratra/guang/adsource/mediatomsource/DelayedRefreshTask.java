package com.talratra.guang.adsource.mediatomsource;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Renders the next frame and schedules the following run from its delay.
 */
public class DelayedRefreshTask extends ScheduledTask {

    public DelayedRefreshTask(RefreshScheduler scheduler) {
        super(scheduler);
    }

    @Override
    public void reschedule() {
        long nextRefreshDelay = scheduler.renderer.renderFrame(scheduler.frameBuffer);
        if (nextRefreshDelay >= 0) {
            scheduler.nextFrameTime = SystemClock.uptimeMillis() + nextRefreshDelay;
            if (scheduler.isVisible() && scheduler.running && !scheduler.renderOnDraw) {
                scheduler.executor.remove(this);
                scheduler.renderSchedule = scheduler.executor.schedule(this, nextRefreshDelay, TimeUnit.MILLISECONDS);
            }
            if (!scheduler.listeners.isEmpty() && scheduler.getCurrentFrameIndex() == scheduler.renderer.getFrameCount() - 1) {
                scheduler.handler.sendEmptyMessageAtTime(scheduler.getLoopCount(), scheduler.nextFrameTime);
            }
        } else {
            scheduler.nextFrameTime = Long.MIN_VALUE;
            scheduler.running = false;
        }

        if (scheduler.isVisible() && !scheduler.handler.hasMessages(-1)) {
            scheduler.handler.sendEmptyMessageAtTime(-1, 0);
        }
    }
}
