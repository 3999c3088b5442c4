package com.elravo.sdk.service;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * 广告位倒计时：时长取广告位配置 noah_scene_count_down（秒，缺省 30），到时在主线程回调。
 */
public class SlotCountDownTimer {

    public interface CountDownListener {
        void onCountDownFinish();
    }

    private static final int DEFAULT_SECONDS = 30;

    private final String slotKey;
    private final CountDownListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            listener.onCountDownFinish();
        }
    };

    public SlotCountDownTimer(String slotKey, @NonNull CountDownListener listener) {
        this.slotKey = slotKey;
        this.listener = listener;
    }

    /** 重新开始计时。 */
    public void start() {
        handler.removeCallbacks(finishTask);
        int seconds = ServiceLocator.getAdContext().getConfig().getInt(slotKey, "noah_scene_count_down", DEFAULT_SECONDS);
        handler.postDelayed(finishTask, Math.max(0, seconds) * 1000L);
    }

    public void stop() {
        handler.removeCallbacks(finishTask);
    }
}
