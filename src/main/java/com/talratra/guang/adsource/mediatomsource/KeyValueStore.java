package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 键值存储（SharedPreferences）
 */
public class KeyValueStore {
    private static final String SP_NAME = "app_sdk_kv";
    private static final String KEY_MAIN_PROCESS_START = "main_process_start_time";
    private static final String KEY_FIRST_INIT = "first_init_time";
    private static volatile KeyValueStore instance;

    private final SharedPreferences sp;

    public static KeyValueStore get(Context context) {
        if (instance == null) {
            synchronized (KeyValueStore.class) {
                if (instance == null) instance = new KeyValueStore(context.getApplicationContext());
            }
        }
        return instance;
    }

    private KeyValueStore(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** 首次初始化时记录时间 */
    public void init() {
        if (!sp.contains(KEY_FIRST_INIT)) {
            sp.edit().putLong(KEY_FIRST_INIT, System.currentTimeMillis()).apply();
        }
    }

    /** 记录主进程本次启动时间 */
    public void initMainProcess() {
        sp.edit().putLong(KEY_MAIN_PROCESS_START, System.currentTimeMillis()).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void flush() {
        sp.edit().commit();
    }
}
