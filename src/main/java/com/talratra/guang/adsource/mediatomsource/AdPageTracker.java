package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告页面跟踪：展示前登记该次展示会打开的 SDK 页面（Activity 类名或包名前缀），
 * 页面打开后记为已检测到；并记录应用当前是否在前台（点击、关闭时的页面状态）。
 */
public final class AdPageTracker implements Application.ActivityLifecycleCallbacks {

    private static final AdPageTracker INSTANCE = new AdPageTracker();

    private final Map<String, List<String>> watching = new HashMap<>();
    private final List<String> detected = new ArrayList<>();
    /** 最近一次检测到的登记 key（以广告源名开头） */
    private String lastDetectedKey;
    private int startedCount;
    private boolean registered;

    public static AdPageTracker getInstance() {
        return INSTANCE;
    }

    /** 展示前登记 */
    public synchronized void watchActivities(String key, List<String> activityClassNames) {
        if (!registered && AdSdk.getApplication() != null) {
            AdSdk.getApplication().registerActivityLifecycleCallbacks(this);
            registered = true;
        }
        watching.put(key, new ArrayList<>(activityClassNames));
        detected.remove(key);
    }

    /** 取出并移除登记：登记的页面是否已打开 */
    public synchronized boolean checkAndRemove(String key) {
        watching.remove(key);
        return detected.remove(key);
    }

    /** 最近一次检测到的页面是否属于该广告源 */
    public synchronized boolean matchSource(String sourceType, String sourceId) {
        return lastDetectedKey != null && sourceType != null && lastDetectedKey.startsWith(sourceType);
    }

    /** 1 应用在前台，0 在后台 */
    public synchronized int currentState() {
        return startedCount > 0 ? 1 : 0;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String name = activity.getClass().getName();
        for (Map.Entry<String, List<String>> entry : watching.entrySet()) {
            for (String prefix : entry.getValue()) {
                if (name.startsWith(prefix) && !detected.contains(entry.getKey())) {
                    detected.add(entry.getKey());
                    lastDetectedKey = entry.getKey();
                }
            }
        }
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
