/*
 * Polls a view until it is seen visible on two checks in a row, then calls the listener once and
 * tears itself down. Polling starts when the view attaches to a window and stops on detach; start
 * can also be called directly. All polls run through one Handler made by the constructor.
 */
package com.elravo.sdk.business.ad;

import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import com.elravo.sdk.util.ViewVisibilityUtil;

public class ViewVisibilityMonitor {
    public static final long DEFAULT_INTERVAL = 100;
    private long interval = DEFAULT_INTERVAL;
    @Nullable
    private View view;

    public interface VisibleListener {
        void onVisible();
    }

    @Nullable
    private VisibleListener listener;
    @Nullable
    private PollTask pollTask;
    private Handler handler;

    @Nullable
    private View.OnAttachStateChangeListener attachListener;

    /**
     * @param interval in MS.
     */
    public ViewVisibilityMonitor(@Nullable View view, long interval, @Nullable VisibleListener listener) {
        this.listener = listener;
        // The Handler is bound to the constructing thread's Looper, so polls run on that thread.
        handler = new Handler();

        this.view = view;
        if (null != view) {
            attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    start();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    stop();
                }
            };
            view.addOnAttachStateChangeListener(attachListener);
        }

        // A non-positive interval keeps the 100 ms default.
        if (interval > 0) {
            this.interval = interval;
        }
    }

    public void start() {
        // A restart cancels the old task and posts a fresh one, so visibility must again be seen
        // twice.
        if (pollTask != null) {
            handler.removeCallbacks(pollTask);
        }
        pollTask = new PollTask();
        handler.post(pollTask);
    }

    public class PollTask implements Runnable {
        private boolean lastVisible;

        private PollTask() {
        }

        @Override
        public void run() {
            boolean visible = ViewVisibilityUtil.isVisible(view);
            // A hidden sample resets the pair; with the default interval, onVisible comes at least
            // 100 ms after the first visible check.
            if (visible && lastVisible) {
                // twice visible, no change since last interval
                if (listener != null) {
                    listener.onVisible();
                }
                stop();
                return;
            }

            lastVisible = visible;
            handler.postDelayed(this, interval);
        }
    }

    /**
     * Also drops the listener, view and attach listener, so after the first callback or a detach
     * the monitor is spent.
     */
    public void stop() {
        if (pollTask != null) {
            handler.removeCallbacks(pollTask);
        }
        pollTask = null;
        listener = null;

        if (null != view && null != attachListener) {
            view.removeOnAttachStateChangeListener(attachListener);
        }
        attachListener = null;
        view = null;
    }
}
