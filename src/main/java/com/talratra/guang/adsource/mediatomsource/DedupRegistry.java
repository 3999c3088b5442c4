/*
 * Process-wide registry of seen string keys and integer keys, held in two static sets. Each set is
 * guarded by its own lock. A contains call and an add call each take the lock separately, so a
 * check followed by an add is two steps, not one atomic step.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.HashSet;
import java.util.Set;

public class DedupRegistry {

    // 已记录的字符串Key
    private static final Set<String> stringKeys = new HashSet<>();

    // 已记录的整数Key
    private static final Set<Integer> intKeys = new HashSet<>();

    public static boolean containsStringKey(String key) {
        synchronized (stringKeys) {
            return stringKeys.contains(key);
        }
    }

    public static boolean containsIntKey(int key) {
        synchronized (intKeys) {
            return intKeys.contains(key);
        }
    }

    public static void addStringKey(String key) {
        synchronized (stringKeys) {
            stringKeys.add(key);
        }
    }

    public static void addIntKey(int key) {
        synchronized (intKeys) {
            intKeys.add(key);
        }
    }
}
