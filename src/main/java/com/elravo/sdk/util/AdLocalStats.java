package com.elravo.sdk.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 本地交互统计：按广告位记录上一次展示中的摇一摇、滑动与扩展点击次数（进程内）。
 */
public final class AdLocalStats {

    private static final AdLocalStats INSTANCE = new AdLocalStats();

    private final Map<String, Integer> shakeCounts = new ConcurrentHashMap<>();
    private final Map<String, Integer> slideCounts = new ConcurrentHashMap<>();
    private final Map<String, Integer> extClickCounts = new ConcurrentHashMap<>();

    public static AdLocalStats getInstance() {
        return INSTANCE;
    }

    private static int get(Map<String, Integer> map, String slotKey) {
        if (slotKey == null) {
            return 0;
        }
        Integer v = map.get(slotKey);
        return v == null ? 0 : v;
    }

    private static void add(Map<String, Integer> map, String slotKey) {
        if (slotKey != null) {
            map.put(slotKey, get(map, slotKey) + 1);
        }
    }

    public int getLastShakeCount(String slotKey) {
        return get(shakeCounts, slotKey);
    }

    public int getLastSlideCount(String slotKey) {
        return get(slideCounts, slotKey);
    }

    public int getLastExtClickCount(String slotKey) {
        return get(extClickCounts, slotKey);
    }

    public void addShakeCount(String slotKey) {
        add(shakeCounts, slotKey);
    }

    public void addSlideCount(String slotKey) {
        add(slideCounts, slotKey);
    }

    public void addExtClickCount(String slotKey) {
        add(extClickCounts, slotKey);
    }
}
