package com.talratra.guang.adsource.mediatomsource;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 可暂停的倒计时（主线程回调）：start() 开始或继续，stop() 暂停并记下剩余时间，reset() 回到整段时长，
 * cancel() 停止不再回调。计时中每隔 interval 回调 onTick(剩余毫秒)，走完时回调 onTickFinished(0)。
 */
public abstract class CountdownTimer {

    private final long millisInFuture;
    private final long countdownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private long millisRemaining;
    private long stopTimeInFuture;
    private boolean ticking;
    /** 每次 start/stop/reset/cancel 加一；回调里据此判断计时是否已被重新安排。 */
    private int generation;

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            long remaining;
            int current;
            synchronized (CountdownTimer.this) {
                current = generation;
                if (!ticking) {
                    return;
                }
                remaining = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (remaining <= 0) {
                    ticking = false;
                    millisRemaining = 0;
                }
            }
            if (remaining <= 0) {
                onTickFinished(0);
                return;
            }
            long tickStart = SystemClock.elapsedRealtime();
            onTick(remaining);
            synchronized (CountdownTimer.this) {
                if (!ticking || generation != current) {
                    return;
                }
                long delay = countdownInterval - (SystemClock.elapsedRealtime() - tickStart);
                handler.postDelayed(this, Math.max(0, Math.min(delay, remaining)));
            }
        }
    };

    /**
     * @param millisInFuture    整段倒计时的毫秒数
     * @param countdownInterval 两次 onTick 之间的毫秒数
     */
    public CountdownTimer(long millisInFuture, long countdownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
        this.millisRemaining = millisInFuture;
    }

    /** 从剩余时间处开始（或继续）计时。 */
    public synchronized CountdownTimer start() {
        if (ticking) {
            return this;
        }
        if (millisRemaining <= 0) {
            handler.post(() -> onTickFinished(0));
            return this;
        }
        ticking = true;
        generation++;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisRemaining;
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, Math.min(countdownInterval, millisRemaining));
        return this;
    }

    /** 暂停，记下剩余时间，之后 start() 从这里继续。 */
    public synchronized CountdownTimer stop() {
        if (ticking) {
            millisRemaining = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
            ticking = false;
        }
        generation++;
        handler.removeCallbacks(tickRunnable);
        return this;
    }

    /** 停下并把剩余时间恢复为整段时长。 */
    public synchronized void reset() {
        ticking = false;
        generation++;
        handler.removeCallbacks(tickRunnable);
        millisRemaining = millisInFuture;
    }

    /** 停下，不再回调。 */
    public synchronized void cancel() {
        ticking = false;
        generation++;
        handler.removeCallbacks(tickRunnable);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onTickFinished(long millisUntilFinished);
}
