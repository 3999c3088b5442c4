package com.talratra.guang.adcore.ad.cacheNoty;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adsource.mediatomsource.CacheListener;
import com.talratra.guang.adsource.mediatomsource.CacheObserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告缓存监听登记：按类型（-1 为全部）通知
 */
public final class AdCacheMonitor {
    private static final int ALL_TYPES = -1;
    private static final Map<CacheObserver, Integer> OBSERVERS = new ConcurrentHashMap<>();

    private AdCacheMonitor() {
    }

    public static void register(int type, CacheListener listener) {
        if (listener != null) OBSERVERS.put(listener, type);
    }

    public static void unregister(CacheObserver observer) {
        if (observer != null) OBSERVERS.remove(observer);
    }

    /** 随 owner 生命周期登记，销毁时移除；owner 为空时一直有效 */
    public static void observe(LifecycleOwner owner, CacheObserver observer) {
        OBSERVERS.put(observer, ALL_TYPES);
        if (owner == null) return;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) unregister(observer);
        });
    }

    public static void notifyChanged(int type, int count) {
        for (Map.Entry<CacheObserver, Integer> entry : OBSERVERS.entrySet()) {
            int wanted = entry.getValue();
            if (wanted == ALL_TYPES || wanted == type) entry.getKey().onCacheChanged(type, count);
        }
    }
}
