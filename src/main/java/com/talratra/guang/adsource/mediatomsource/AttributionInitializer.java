/*
 * Lazily creates one shared initializer that starts the attribution SDK once and then releases
 * callbacks registered through whenReady. init rejects a null context and repeat calls;
 * initializeSdk builds an AttributionConfig whose app id and device id come from supplier objects,
 * starts the SDK with the top activity or retries after 2000 ms when there is none, marks itself
 * initialized, and schedules notifySuccess 500 ms later. Before notifySuccess sets callbackDone,
 * whenReady queues callbacks; afterwards it runs them immediately.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AttributionInitializer {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile AttributionInitializer instance;

    private AtomicBoolean initialized = new AtomicBoolean(false);
    private AtomicBoolean callbackDone = new AtomicBoolean(false); // 标记回调是否已执行
    private List<Runnable> pendingCallbacks = new ArrayList<>(); // 待执行的回调队列

    private AttributionInitializer() {
    }

    private void scheduleDelayedCallback() {
        AdThreadRunner.runDelayed(() -> notifySuccess(), 500);
    }

    public static AttributionInitializer getInstance() {
        if (instance == null) {
            synchronized (AttributionInitializer.class) {
                if (instance == null) {
                    instance = new AttributionInitializer();
                }
            }
        }
        return instance;
    }


    /**
     * Prefers the activity from ActivityUtils and falls back to AdSdk's; the result may still be
     * null.
     */
    private Activity findTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null)
            return activity;
        activity = AdSdk.getTopActivity();
        return activity;
    }

    private void initializeSdk(Context context) {
        if (initialized.get()) {
            return;
        }
        Logger4.info("CsjAttributionInitializer", "巨量归因初始化开始");
        AttributionConfig cfg = new AttributionConfig();
        cfg.setEnabled(true);
        cfg.setChannel(AdSdk.getChannelCode());
        cfg.setAutoTrackEnabled(true);
        cfg.setLogEnabled(true);
        cfg.setConfigValueSupplier(new ConfigValueSupplier() {
            @Override
            @NonNull
            public String get() {
                return AdSdk.getConfig().getOceanAppId();
            }
        });

        cfg.setStringSupplier(new StringSupplier() {
            @Override
            @NonNull
            public String get() {
                return AdSdk.getDeviceId(AdSdk.getApplication());
            }
        });
        // With no top activity the SDK cannot start now, so init is retried once after 2000 ms
        // with the same config.
        Activity activity = findTopActivity();
        if (activity != null) {
            AttributionSdk.instance.init(activity, cfg, activity);
        } else {
            AdThreadRunner.runDelayed(() -> retryInitialize(cfg),  2000);
        }
        Logger4.info("CsjAttributionInitializer", "巨量归因初始化完成，延时500ms再回调成功");
        // Set even when SDK init was deferred, so init calls made before the retry runs are still
        // rejected.
        initialized.set(true);
        scheduleDelayedCallback();
    }

    /**
     * Sets callbackDone before draining the queue, so a callback that calls whenReady runs at once
     * instead of adding to the list being iterated.
     */
    private void notifySuccess() {
        callbackDone.set(true);
        Logger4.debug("CsjAttributionInitializer", "巨量归因回调成功");

        // 执行所有待处理的回调
        for (Runnable callback : pendingCallbacks) {
            callback.run();
        }
        pendingCallbacks.clear();
    }

    private void retryInitialize(AttributionConfig cfg) {
        Activity activity = findTopActivity();
        if (activity != null) {
            AttributionSdk.instance.init(activity, cfg, activity);
        } else {
            // A second miss skips SDK init and only schedules another notifySuccess.
            scheduleDelayedCallback();
        }
    }

    public void init(Context application) {
        if (application == null) {
            Logger4.error("CsjAttributionInitializer", "巨量归因未获取到Application");
            return;
        }

        if (initialized.get()) {
            Logger4.warn("CsjAttributionInitializer", "巨量归因已经初始化");
            return;
        }
        initializeSdk(application);
    }

    /**
     * 注册回调，当归因初始化完成后执行
     * @param callback 要执行的回调
     */
    public void whenReady(Runnable callback) {
        if (callbackDone.get()) {
            // 如果已经完成，立即执行
            callback.run();
        } else {
            // 加入待执行队列
            pendingCallbacks.add(callback);
        }
    }
}
