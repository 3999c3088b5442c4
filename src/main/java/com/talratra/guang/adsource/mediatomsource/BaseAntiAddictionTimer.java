package com.talratra.guang.adsource.mediatomsource;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程上每 10 秒执行一次 run，直到 stop
 */
public abstract class BaseAntiAddictionTimer implements Runnable {
    public static final int INTERVAL = 10000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            BaseAntiAddictionTimer.this.run();
            if (running) handler.postDelayed(this, INTERVAL);
        }
    };

    public void start() {
        if (running) return;
        running = true;
        handler.postDelayed(tick, INTERVAL);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }
}
