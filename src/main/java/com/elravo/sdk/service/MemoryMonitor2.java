package com.elravo.sdk.service;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 内存状态监听：把系统 onTrimMemory 级别换成状态值（1 正常、2 适中、3 偏低、4 紧张）通知给监听方。
 * 第一个监听方加入时向应用上下文注册回调（需 AdContext 已设置应用上下文）。
 */
public class MemoryMonitor2 implements ComponentCallbacks2 {

    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_MODERATE = 2;
    public static final int STATUS_LOW = 3;
    public static final int STATUS_CRITICAL = 4;

    /** 两个回调名都会收到同一状态，实现其一即可。 */
    public interface MemoryStatusListener {
        default void onMemoryStatusChanged(int newStatus) {
        }

        default void onMemoryStatusUpdate(int newStatus) {
        }
    }

    private static final MemoryMonitor2 INSTANCE = new MemoryMonitor2();

    private final List<MemoryStatusListener> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;

    public static MemoryMonitor2 getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(@NonNull MemoryStatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (!registered) {
            Context context = ServiceLocator.getAdContext().getAppContext();
            if (context != null) {
                context.registerComponentCallbacks(this);
                registered = true;
            }
        }
    }

    public synchronized void removeListener(@NonNull MemoryStatusListener listener) {
        listeners.remove(listener);
    }

    static int toStatus(int trimLevel) {
        switch (trimLevel) {
            case TRIM_MEMORY_RUNNING_CRITICAL:
            case TRIM_MEMORY_COMPLETE:
                return STATUS_CRITICAL;
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_MODERATE:
                return STATUS_LOW;
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_BACKGROUND:
                return STATUS_MODERATE;
            default:
                return STATUS_NORMAL;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        int status = toStatus(level);
        for (MemoryStatusListener listener : listeners) {
            listener.onMemoryStatusChanged(status);
            listener.onMemoryStatusUpdate(status);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        onTrimMemory(TRIM_MEMORY_COMPLETE);
    }
}
