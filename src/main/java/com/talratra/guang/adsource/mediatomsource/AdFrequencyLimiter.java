/*
 * Limits CSJ ad requests that are in flight or finished recently. onRequestStart records a slot/ad
 * key as pending, onRequestFinished turns a known key into a finish timestamp, and checkFrequency
 * drops timestamps older than the window and compares pending plus finished against maxCount.
 * configure must get positive values first; until then, and for other vendors or preloads, the
 * methods do nothing or return 0.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 频控策略，在设定的秒数内限制穿山甲广告已完成与请求中的总数量不超过设定值
 */
public class AdFrequencyLimiter implements AdFilter {

    private int windowSeconds = 0;
    private int maxCount = 0;
    private Set<String> pendingRequests = new HashSet<>();
    /**
     * Finish times in elapsedRealtime milliseconds, appended in order so the oldest sits at the
     * head.
     */
    private LinkedList<Long> completedTimes = new LinkedList<>();
    private boolean enabled = false;

    private void evictExpired() {
        Long first = completedTimes.peekFirst();
        // Stops at the first entry still inside the window, since later entries are newer;
        // windowSeconds becomes milliseconds in int arithmetic.
        while (first != null && (SystemClock.elapsedRealtime() - first) >= windowSeconds * 1000) {
            completedTimes.poll();
            first = completedTimes.peekFirst();
        }
    }

    private static String requestKey(String adSlotId, String adId) {
        return adSlotId + "|" + adId;
    }

    @Override
    public int checkFrequency(String adSlotId, String adVendor, String adId, boolean isPreload, boolean isVideo) {
        if (!enabled) {
            return 0;
        }
        if (!"CSJ".equals(adVendor)) {
            return 0;
        }
        if (isPreload) {
            return 0;
        }

        evictExpired();

        int total = completedTimes.size() + pendingRequests.size();
        StringBuffer sb = new StringBuffer("请求过频池：")
                .append(adSlotId)
                .append(" 已完成")
                .append(completedTimes.size())
                .append("个")
                .append("，请求中")
                .append(pendingRequests.size())
                .append("个");
        // E.g. window 10 s and max 3: two finishes in the last 10 s plus one pending gives 3, so 6
        // is returned to block; with no request pending it returns 0.
        if (total >= maxCount) {
            sb.append("，触发拦截");
            AdLogger.getInstance().d("AdFrequency1", sb.toString());
            return 6;
        } else {
            AdLogger.getInstance().d("AdFrequency1", sb.toString());
            return 0;
        }
    }

    @Override
    public void onRequestFinished(String adSlotId, String adId, String adVendor, int frequencyType,String platformAdId) {
        if (!enabled) {
            return;
        }
        if (!"CSJ".equals(adVendor)) {
            return;
        }
        String key = requestKey(adSlotId, adId);
        // A finish without a matching start, or a repeated finish, adds no timestamp; a repeated
        // start counts once because keys live in a set.
        if (pendingRequests.remove(key)) {
            completedTimes.offer(SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void onRequestStart(String adSlotId, String adId, String adVendor) {
        if (!enabled) {
            return;
        }
        if (!"CSJ".equals(adVendor)) {
            return;
        }
        String key = requestKey(adSlotId, adId);
        pendingRequests.add(key);
    }

    public void configure(int windowSeconds, int maxCount) {
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // Either value at zero or below turns the limiter off; pending keys and timestamps
        // gathered earlier are kept.
        enabled = windowSeconds > 0 && maxCount > 0;
        AdLogger.getInstance().d("AdFrequency1",
                "策略1(-8过频)：拿到配置" + windowSeconds + "秒最多" + maxCount + "个，"
                        + (enabled ? "开启" : "关闭") + "策略过滤");
    }

}
