/*
 * Holds one process-wide map from string keys to CachedValue objects behind a lazily created
 * singleton. Callers get the instance with getInstance, store with put and read with get; get
 * returns null for a null or empty key without looking in the map.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class AdConfigCache2 {
    private static volatile AdConfigCache2 instance;
    private LinkedTreeMap<String, CachedValue> entries = new LinkedTreeMap<>();

    /**
     * Double-checked locking: reading the volatile field once into a local keeps the fast path to
     * one volatile read, and the re-check inside the lock stops two threads that both saw null
     * from each creating an instance.
     */
    public static AdConfigCache2 getInstance() {
        AdConfigCache2 adConfigCache2 = instance;
        if (adConfigCache2 == null) {
            synchronized (AdConfigCache2.class) {
                adConfigCache2 = instance;
                if (adConfigCache2 == null) {
                    adConfigCache2 = new AdConfigCache2();
                    instance = adConfigCache2;
                }
            }
        }
        return adConfigCache2;
    }

    public CachedValue get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return this.entries.get(key);
    }

    public void put(String key, CachedValue value) {
        this.entries.put(key, value);
    }
}
