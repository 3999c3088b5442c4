package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 多个缓存池比价时的候选广告：ecpm 高的在前，同价时按缓存优先级（非缓存 > 普通池 > 高价池 > 兜底池 > 共享池）。
 * 同一个加载器只算一个候选。
 */
public class CacheCandidate implements Comparable<CacheCandidate> {

    public final AdLoader adLoader;

    public CacheCandidate(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    private static int priority(AdLoader loader) {
        if (!loader.isCache()) {
            return 10;
        } else if (loader.isHighEcpmCache()) {
            return 8;
        } else if (loader.isBottomCache()) {
            return 7;
        } else if (loader.isSharedCache()) {
            return 6;
        }
        return 9;
    }

    @Override
    public int compareTo(CacheCandidate other) {
        if (adLoader == other.adLoader) {
            return 0;
        }
        int byEcpm = Double.compare(other.adLoader.getEcpm(), adLoader.getEcpm());
        if (byEcpm != 0) {
            return byEcpm;
        }
        int byPriority = Integer.compare(priority(other.adLoader), priority(adLoader));
        if (byPriority != 0) {
            return byPriority;
        }
        return Integer.compare(System.identityHashCode(adLoader), System.identityHashCode(other.adLoader));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheCandidate && ((CacheCandidate) o).adLoader == adLoader;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(adLoader);
    }
}
