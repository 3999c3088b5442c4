package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.SharedPreferences;

/** 按文件名打开的一份 SharedPreferences，存取字符串。 */
public class SharedPrefsCache {
    private final SharedPreferences preferences;

    public SharedPrefsCache(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** 没有时返回 null。 */
    public String getString(String key) {
        return preferences.getString(key, null);
    }
}
