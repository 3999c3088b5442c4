package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按名字分文件的本地键值存储（SharedPreferences），接口与 MMKV 的 encode / decode 一致。
 */
public class LocalStorage {

    private static final Map<String, LocalStorage> storages = new ConcurrentHashMap<>();

    private final SharedPreferences preferences;

    private LocalStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static LocalStorage getStorage(String name) {
        LocalStorage storage = storages.get(name);
        if (storage == null) {
            synchronized (storages) {
                storage = storages.get(name);
                if (storage == null) {
                    Context context = AdSdk.getApplication();
                    storage = new LocalStorage(context.getSharedPreferences(name, Context.MODE_PRIVATE));
                    storages.put(name, storage);
                }
            }
        }
        return storage;
    }

    public boolean encode(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return true;
    }

    /** double 按位存成 long */
    public boolean encode(String key, double value) {
        preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
        return true;
    }

    public int decodeInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public double decodeDouble(String key, double defaultValue) {
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        return Double.longBitsToDouble(preferences.getLong(key, 0L));
    }

    public void removeValueForKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public long decodeLong(String key) {
        return preferences.getLong(key, 0L);
    }
}
