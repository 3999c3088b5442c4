package com.elravo.sdk.dg;

import android.content.Context;
import android.content.SharedPreferences;

import com.elravo.sdk.business.engine.AdContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 调试页本地保存的键值（SharedPreferences "noah_debug_local"）；set 后 apply 才写入。
 */
public class LocalConfigStore {

    private static final LocalConfigStore INSTANCE = new LocalConfigStore();
    private static final String PREF_NAME = "noah_debug_local";

    private final Map<String, String> pending = new HashMap<>();

    public static LocalConfigStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = AdContext.getApplicationContext();
        return context == null ? null : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public synchronized String get(String key, String def) {
        if (pending.containsKey(key)) {
            return pending.get(key);
        }
        SharedPreferences prefs = prefs();
        return prefs == null ? def : prefs.getString(key, def);
    }

    public synchronized void set(String key, String value) {
        pending.put(key, value);
    }

    public synchronized void apply() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> e : pending.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.apply();
        pending.clear();
    }
}
