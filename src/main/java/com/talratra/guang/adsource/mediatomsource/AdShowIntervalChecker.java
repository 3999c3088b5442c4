package com.talratra.guang.adsource.mediatomsource;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 展示间隔限制：同一代码位两次展示之间须达到全局配置的最小间隔，未达到的缓存本次不使用。
 */
public class AdShowIntervalChecker {

    /** 广告类型 -> 最小间隔（毫秒） */
    private static final Map<Integer, Long> minIntervals = new ConcurrentHashMap<>();
    /** 代码位 -> 最近展示时间（elapsedRealtime） */
    private static final Map<String, Long> lastShowTimes = new ConcurrentHashMap<>();

    private AdShowIntervalChecker() {
    }

    /** 全局配置更新时记录各广告类型的最小间隔 */
    public static void record(GlobalPoolConfig config) {
        minIntervals.clear();
        List<GlobalPoolConfig.ShowInterval> intervals = config == null ? null : config.showIntervals;
        if (intervals == null) {
            return;
        }
        for (GlobalPoolConfig.ShowInterval interval : intervals) {
            if (interval != null && interval.minInterval > 0) {
                minIntervals.put(interval.adType, interval.minInterval * 1000L);
            }
        }
    }

    /** 广告展示时记录时间 */
    public static void onShown(AdLoader loader) {
        if (loader != null && loader.getPositionId() != null) {
            lastShowTimes.put(loader.getPositionId(), SystemClock.elapsedRealtime());
        }
    }

    /** 该广告的代码位距上次展示是否还不到最小间隔 */
    public static boolean isIntervalLimited(AdLoader loader) {
        if (loader == null || loader.getPositionId() == null) {
            return false;
        }
        Long minInterval = minIntervals.get(loader.getAdType());
        Long lastShow = lastShowTimes.get(loader.getPositionId());
        if (minInterval == null || lastShow == null) {
            return false;
        }
        return SystemClock.elapsedRealtime() - lastShow < minInterval;
    }
}
