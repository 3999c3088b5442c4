package com.talratra.guang.adsource.mediatomsource;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK 事件分发：任务结果监听、事件监听、错误记录、广告策略
 */
public class EventManager {
    /** 设备激活任务 */
    public static final int TASK_DEVICE_ACTIVATE = 0;
    /** 关闭广告的策略值 */
    public static final int POLICY_AD_DISABLED = 1;

    private static final EventManager INSTANCE = new EventManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<List<TaskListener>> taskListeners = new SparseArray<>();
    private final SparseArray<DeviceActivateBean> taskResults = new SparseArray<>();
    private final Map<String, List<EventListener>> eventListeners = new HashMap<>();
    private final SparseArray<String> errors = new SparseArray<>();
    private int policy;
    private boolean initialized;

    public static EventManager getInstance() {
        return INSTANCE;
    }

    private EventManager() {
    }

    public synchronized void init() {
        initialized = true;
    }

    public boolean isAdEnabled() {
        return policy != POLICY_AD_DISABLED;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

    public void resetPolicy() {
        this.policy = 0;
    }

    /**
     * 添加任务监听；任务已有结果时立即回调
     */
    public synchronized void addTaskListener(int taskType, TaskListener listener) {
        if (listener == null) return;
        // 设备激活只在 SDK 初始化（隐私同意）之后发起
        if (taskType == TASK_DEVICE_ACTIVATE && (AdSdk.isInitialized() || AdSdk.isInitializing())) {
            StartupTasks.start();
        }
        DeviceActivateBean result = taskResults.get(taskType);
        if (result != null) {
            mainHandler.post(() -> listener.onResult(result));
            return;
        }
        List<TaskListener> list = taskListeners.get(taskType);
        if (list == null) {
            list = new ArrayList<>();
            taskListeners.put(taskType, list);
        }
        list.add(listener);
    }

    /** 任务完成，通知并清空该任务的监听 */
    public void notifyTask(int taskType, DeviceActivateBean result) {
        List<TaskListener> list;
        synchronized (this) {
            taskResults.put(taskType, result);
            list = taskListeners.get(taskType);
            taskListeners.remove(taskType);
        }
        if (list == null) return;
        mainHandler.post(() -> {
            for (TaskListener listener : list) {
                listener.onResult(result);
            }
        });
    }

    public synchronized void addEventListener(String event, EventListener listener) {
        List<EventListener> list = eventListeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            eventListeners.put(event, list);
        }
        list.add(listener);
    }

    /** 事件发生，回调该事件的监听 */
    public void dispatchEvent(String event, JSONObject data) {
        List<EventListener> list;
        synchronized (this) {
            List<EventListener> found = eventListeners.get(event);
            list = found == null ? null : new ArrayList<>(found);
        }
        if (list == null) return;
        for (EventListener listener : list) {
            listener.callback(data);
        }
    }

    public synchronized void reportError(int error, String event) {
        errors.put(error, event);
    }

    public synchronized void clear(int error) {
        errors.remove(error);
    }
}
