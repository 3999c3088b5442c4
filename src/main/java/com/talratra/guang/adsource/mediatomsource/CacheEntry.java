package com.talratra.guang.adsource.mediatomsource;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存池中的一条缓存：广告加载器及其入池时间。
 * 池内按排序价格从高到低排列，同价先入池的在前；同一个加载器视为同一条缓存。
 */
public class CacheEntry implements Comparable<CacheEntry> {

    public final AdLoader loader;
    /** 入池时间，elapsedRealtime 毫秒 */
    private final long enterTime;

    private CacheEntry(AdLoader loader) {
        this.loader = loader;
        this.adLoader = loader;
        this.enterTime = SystemClock.elapsedRealtime();
    }

    public static CacheEntry of(AdLoader loader) {
        return new CacheEntry(loader);
    }

    public long getEnterTime() {
        return enterTime;
    }

    public boolean isExpired() {
        return loader == null || loader.isExpired();
    }

    @Override
    public int compareTo(CacheEntry other) {
        if (this == other || loader == other.loader) {
            return 0;
        }
        int byEcpm = Double.compare(other.loader.getSortEcpm(), loader.getSortEcpm());
        if (byEcpm != 0) {
            return byEcpm;
        }
        if (enterTime != other.enterTime) {
            return enterTime < other.enterTime ? -1 : 1;
        }
        return Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheEntry && ((CacheEntry) o).loader == loader;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(loader);
    }

    @NonNull
    @Override
    public String toString() {
        return "{" + loader.getSceneId() + ", " + loader.getPositionId() + ", ecpm=" + loader.getSortEcpm() + "}";
    }

    /** 同 {@link #loader}（广告替换流程按这个名字读） */
    public final AdLoader adLoader;

    /** 同 {@link #of(AdLoader)} */
    public static CacheEntry create(AdLoader loader) {
        return of(loader);
    }
}
