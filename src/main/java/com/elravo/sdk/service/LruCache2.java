package com.elravo.sdk.service;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按访问顺序淘汰的缓存，上限可调；上限为 0 时不保留任何项。
 */
public class LruCache2<K, V> {

    private final LinkedHashMap<K, V> map;
    private int maxSize;

    public LruCache2(int initialCapacity, int maxSize) {
        this.map = new LinkedHashMap<>(Math.max(initialCapacity, 1), 0.75f, true);
        this.maxSize = Math.max(0, maxSize);
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public synchronized void putValue(K key, V value) {
        if (key == null || value == null) {
            return;
        }
        map.put(key, value);
        trim();
    }

    public synchronized void putAll(Map<K, V> values) {
        for (Map.Entry<K, V> e : values.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                map.put(e.getKey(), e.getValue());
            }
        }
        trim();
    }

    public synchronized int size() {
        return map.size();
    }

    public synchronized void setMaxSize(int maxSize) {
        this.maxSize = Math.max(0, maxSize);
        trim();
    }

    private void trim() {
        Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        while (map.size() > maxSize && it.hasNext()) {
            it.next();
            it.remove();
        }
    }
}
