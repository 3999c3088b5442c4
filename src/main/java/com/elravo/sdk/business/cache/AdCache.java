/*
 * Holds cached ads per pid in memory, with each list sorted highest price first and trimmed to the
 * limit given on the latest store. Most reads, and the store path, first purge ads that are
 * expired, unavailable or already used, and report how many were removed; previously cached ads
 * pushed out by a store are reported as oversize. pollAds takes ads from the head of a list and
 * hands out their wrapped ad objects, getCachedAds returns a copy, and peekAd only reads the head.
 * Every access to the two maps runs inside a synchronized method, either directly or through
 * delegation.
 */
package com.elravo.sdk.business.cache;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.stats.wa.CacheStatsReporter;
import com.elravo.sdk.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告缓存对象
 *
 */
public class AdCache implements Cache2 {

    /**
     * Lists are mutable and owned by the cache; storeAds keeps each one sorted by price
     * descending, so index 0 is the best ad.
     */
    private final Map<String, List<CachedAd>> adsByPid = new HashMap<>();
    /** 各代码位最近一次存入时的缓存上限 */
    private final Map<String, Integer> maxCacheNumByPid = new HashMap<>();

    /**
     * 上报oversize的广告数据
     */
    private void reportOversize(@NonNull List<CachedAd> oversizeAds, int cacheLimit) {
        if (!CacheReportSwitch.isEnabled()) {
            return;
        }
        if (CollectionUtil.isEmpty(oversizeAds)) {
            return;
        }
        try {
            JSONArray jb = new JSONArray();
            for (CachedAd oversizeAd : oversizeAds) {
                JSONObject ja = buildAdJson(oversizeAd, cacheLimit);
                if (ja != null) {
                    jb.put(ja);
                }
            }
            if (jb.length() > 0) {
                // pub and app_key for the whole batch are taken from the first ad that produced
                // JSON.
                JSONObject firstAdJson = (JSONObject) jb.get(0);
                String pub = "";
                String appKey = "";
                if (firstAdJson != null) {
                    pub = firstAdJson.optString("pub");
                    appKey = firstAdJson.optString("app_key");
                }
                CacheStatsReporter.reportCacheAds("oversize", 2, pub, appKey, null, jb, cacheLimit);

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报过期缓存
     *
     * @param expiredAds 过期广告
     */
    private void reportExpired(@NonNull Map<List<CachedAd>, Integer> expiredAds) {
        if (!CacheReportSwitch.isEnabled()) {
            return;
        }
        if (CollectionUtil.isMapEmpty(expiredAds)) {
            return;
        }
        try {
            JSONArray jb = new JSONArray();
            // Each key is one slot's expired ads, and its value is the count left in that slot,
            // which is written out as cache_count.
            for (Map.Entry<List<CachedAd>, Integer> entry : expiredAds.entrySet()) {
                List<CachedAd> adList = entry.getKey();
                if (CollectionUtil.isEmpty(adList)) {
                    continue;
                }
                int cacheLimit = entry.getValue();
                for (CachedAd oversizeAd : adList) {
                    JSONObject ja = buildAdJson(oversizeAd, cacheLimit);
                    if (ja != null) {
                        jb.put(ja);
                    }
                }
            }
            if (jb.length() > 0) {
                JSONObject firstAdJson = (JSONObject) jb.get(0);
                String pub = "";
                String appKey = "";
                if (firstAdJson != null) {
                    pub = firstAdJson.optString("pub");
                    appKey = firstAdJson.optString("app_key");
                }
                // Expiry reports pass -1 as the limit; the per-slot remaining counts travel inside
                // each entry instead.
                CacheStatsReporter.reportCacheAds("expired", 2, pub, appKey, null, jb, -1);

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<CachedAd> cacheAds(List<CachedAd> ads) {
        if (ads == null || ads.isEmpty()) {
            return new ArrayList<>();
        }
        // The whole batch is stored under the first ad's pid and cache limit, so a batch that
        // mixes pids lands in one slot.
        return storeAds(ads.get(0).getPid(), ads, ads.get(0).getMaxCacheNum());
    }

    @Override
    public void cacheAd(CachedAd ad) {
        if (ad != null) {
            List<CachedAd> adList = new ArrayList<>();
            adList.add(ad);
            cacheAds(adList);
        }
    }

    @Override
    public synchronized List<CachedAd> removeExpiredAds(int tag) {
        Map<List<CachedAd>, Integer> expiredAds = new HashMap<>(4);
        List<CachedAd> allExpireAd = new ArrayList<>();
        for (Map.Entry<String, List<CachedAd>> entry : adsByPid.entrySet()) {
            List<CachedAd> expiredAdBySlot = new ArrayList<>();
            List<CachedAd> adList = entry.getValue();
            int beforeSize = adList.size();
            Iterator<CachedAd> iter = adList.iterator();
            while (iter.hasNext()) {
                CachedAd ad = iter.next();
                //ads过期了
                if (!isUsable(ad)) {
                    iter.remove();
                    allExpireAd.add(ad);
                    expiredAdBySlot.add(ad);
                    RunLog.i("Noah-Cache", "removeExpireAd: pid = " + ad.getPid());
                }
            }
            // The value is the count left after removal; for example, a slot holding 5 ads with 2
            // expired maps to 3. Every slot is added even when nothing expired, and reportExpired
            // skips the empty lists.
            expiredAds.put(expiredAdBySlot, beforeSize - expiredAdBySlot.size());
        }

        if (!allExpireAd.isEmpty()) {
            // The count and the per-ad details are reported only when at least one ad expired.
            CacheStatsReporter.reportExpiredCount(tag, allExpireAd.size());
            reportExpired(expiredAds);
        }
        return allExpireAd;
    }

    @NonNull
    @Override
    public synchronized List popAd(String pid) {
        return pollAds(pid, 1);
    }

    @Nullable
    @Override
    public CachedAd peekAd(String pid) {
        // Goes through getCachedAds, so expired ads are purged first; the head is read but not
        // removed.
        List<CachedAd> adList = getCachedAds(pid);
        if (adList != null && !adList.isEmpty()) {
            return adList.get(0);
        }
        return null;
    }

    @Override
    public synchronized List<CachedAd> getCachedAds(String pid) {
        removeExpiredAds(3);
        List<CachedAd> adList = adsByPid.get(pid);
        List<CachedAd> result = new ArrayList<>();
        if (adList != null) {
            // Returns a new list, so callers can change it without affecting the cache; the ad
            // objects themselves are shared.
            result.addAll(adList);
        }
        return result;
    }

    @Override
    public synchronized boolean hasValidAds(String pid) {
        List<CachedAd> adList = adsByPid.get(pid);
        if (adList == null || adList.isEmpty()) {
            return false;
        }
        int validCount = 0;

        for (CachedAd ad : adList) {
            if (isUsable(ad)) {
                validCount++;
            }
        }
        // Counts ads for which isUsable is true; any such ad makes the slot valid.
        return validCount > 0;
    }

    @NonNull
    @Override
    public synchronized List pollAds(String pid, int count) {
        // Expired ads are purged first, so only ads still passing isUsable can be handed out.
        removeExpiredAds(1);
        List<CachedAd> adList = adsByPid.get(pid);
        if (adList == null || adList.isEmpty()) {
            return new ArrayList<>();
        }
        List<Object> result = new ArrayList<>();
        int size = Math.min(count, adList.size());
        for (int i = 0; i < size; i++) {
            // Always removes from the head, which is the highest price after sorting in storeAds;
            // a count of zero or less returns an empty list. For example, count 3 on a list of 2
            // returns both ads.
            CachedAd ad = adList.remove(0);
            // Callers receive the wrapped ad objects, not the CachedAd entries, which is why the
            // list type is raw.
            result.add(ad.getAd());
        }
        RunLog.i("Noah-Cache", "getAdByPid: pid = " + pid + " require size = " + count);
        return result;
    }

    @Override
    public synchronized int getNeedIncreaseNum(String pid, int max) {
        removeExpiredAds(4);

        List<CachedAd> adList = adsByPid.get(pid);
        if (adList != null) {
            RunLog.i("Noah-Cache", "getNeedIncreaseNum: pid = " + pid + " need num = " + (max - adList.size()));
            // Can be negative when the slot holds more than max; for example, 4 cached with max 3
            // gives -1. isEnough treats any value at or below zero as full.
            return max - adList.size();
        }
        RunLog.i("Noah-Cache", "getNeedIncreaseNum: pid = " + pid + " need num = " + max);
        return max;
    }

    @Override
    public synchronized boolean isEnough(String pid, int max) {
        return getNeedIncreaseNum(pid, max) <= 0;
    }

    @Override
    public synchronized List<CachedAd> storeAds(String pid, List<CachedAd> storeAds, int cacheSize) {
        if (storeAds == null || storeAds.isEmpty()) {
            return new ArrayList<>();
        }
        // The limit is recorded before anything else, so getSendType sees it even if no ad ends up
        // stored.
        maxCacheNumByPid.put(pid, cacheSize);
        removeExpiredAds(2);
        List<CachedAd> adList = adsByPid.get(pid);
        if (adList == null) {
            adList = new ArrayList<CachedAd>();
            adsByPid.put(pid, adList);
        }

        // Snapshot of what was cached before this call; only these ads can be reported as
        // oversize.
        List<CachedAd> oversizeAds = new ArrayList<>(adList);
        for (CachedAd ad : storeAds) {
            // Duplicates by equals and ads not passing isUsable are dropped.
            if (!adList.contains(ad) && isUsable(ad)) {
                adList.add(ad);
            }
        }
        // Sorts by price from high to low; ads with equal prices put the shorter cache duration
        // first.
        Collections.sort(adList, new Comparator<CachedAd>() {
            @Override
            public int compare(CachedAd ad1, CachedAd ad2) {
                if (ad1.getPrice() > ad2.getPrice()) {
                    return -1;
                } else if (ad1.getPrice() < ad2.getPrice()) {
                    return 1;
                } else {
                    return Double.compare(ad1.getCacheDuration(), ad2.getCacheDuration());
                }
            }
        });

        // Trimming drops ads from the tail, which are the cheapest; a limit of zero or less
        // empties the list.
        while (adList.size() > cacheSize) {
            adList.remove(adList.size() - 1);
        }

        for (CachedAd ad : adList) {
            // Every ad left in the list, old or new, is marked cached again.
            ad.markCached();
        }

        // Only previously cached ads that were pushed out are returned and reported; incoming ads
        // cut by the trim are simply dropped. Example: with limit 2 and cached [A at 5], storing
        // [B at 8, C at 9] sorts to C, B, A and returns [A]. Storing [B at 8, C at 3] instead
        // returns nothing, since C was never cached.
        List<CachedAd> removeAds = new ArrayList<>();
        for (CachedAd oversizeAd : oversizeAds) {
            if (!adList.contains(oversizeAd)) {
                removeAds.add(oversizeAd);
            }
        }

        if (!CollectionUtil.isEmpty(removeAds)) {
            reportOversize(removeAds, cacheSize);
        }
        RunLog.i("Noah-Cache", "cacheAd: pid = " + pid + " maxNum = " + cacheSize + " cache size = " + adList.size() + " remove size = " + removeAds.size());
        return removeAds;
    }

    /**
     * 是否有效缓存，ad 为 null 时也返回 true
     */
    private static boolean isUsable(@Nullable CachedAd ad) {
        return ad == null || !ad.isExpired() && ad.isAvailable() && !ad.isUsed();
    }

    @Nullable
    private JSONObject buildAdJson(@Nullable CachedAd ad, int cacheSize) {
        if (ad == null) {
            return null;
        }
        try {
            JSONObject ja = new JSONObject();
            ja.put("adn_id", ad.getAdnId());
            ja.put("pid", ad.getPid());
            ja.put("ad_id", ad.getAdId());
            ja.put("price", ad.getPrice());
            ja.put("priority", ad.getPriority());
            ja.put("cache_from", ad.getCacheFrom());

            long receiveTime = ad.getReceiveTime();
            if (receiveTime > 0) {
                // Remaining lifetime treats cacheDuration as milliseconds: a duration of 30000
                // received 10000 ms ago gives 20000. These fields are skipped when no receive time
                // is set.
                ja.put("left_time", ad.getCacheDuration() - (System.currentTimeMillis() - receiveTime));
                ja.put("receive_time", receiveTime);
            }
            ja.put("pub", ad.getSlotKey());
            ja.put("app_key", ad.getAppKey());
            ja.put("cache_count", cacheSize);
            return ja;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    @Override
    public synchronized List getValidAds(@IntRange(from = 1) int maxCount, @Nullable List<String> blackAdNetworkIds) {
        // Returns null only when no pid has ever been stored; otherwise the result is an empty or
        // filled list.
        if (CollectionUtil.isMapEmpty(adsByPid)) {
            return null;
        }
        List<CachedAd> allValidCachedAds = new ArrayList<>();
        // Collects across all pids in map iteration order without purging or removing anything.
        // The returned ads stay cached, and the result is not sorted by price overall.
        for (Map.Entry<String, List<CachedAd>> entry : adsByPid.entrySet()) {
            List<CachedAd> adList = entry.getValue();
            if (CollectionUtil.isEmpty(adList)) {
                continue;
            }
            for (CachedAd ad : adList) {
                // Ads that appear under several pids are added once; maxCount is applied after collection.
                if (isUsable(ad) && !allValidCachedAds.contains(ad)) {
                    // Network ids are matched in string form; a null or empty block list lets
                    // every ad through.
                    if (CollectionUtil.isEmpty(blackAdNetworkIds) || !blackAdNetworkIds.contains(ad.getAdnId() + "")) {
                        allValidCachedAds.add(ad);
                    }
                }
            }
        }
        while (allValidCachedAds.size() > maxCount) {
            allValidCachedAds.remove(allValidCachedAds.size() - 1);
        }
        return allValidCachedAds;
    }

    @NonNull
    @Override
    public synchronized List getCachedAds(String pid, int count) {
        return pollAds(pid, count);
    }

    @Override
    public synchronized int getSendType(String pid, int demandType) {
        // Without a stored limit the default is 1, and the result is never below 1. For example,
        // limit 3 with 1 cached gives 2, and limit 3 with 3 cached gives 1.
        int max = maxCacheNumByPid.containsKey(pid) ? maxCacheNumByPid.get(pid) : 1;
        return Math.max(1, getNeedIncreaseNum(pid, max));
    }

    @Override
    public synchronized void putCacheShells(@Nullable List<CacheShell> cacheShells) {
        if (CollectionUtil.isEmpty(cacheShells)) {
            return;
        }
        // Shells are grouped by pid, so each group is stored with one limit, taken from its first
        // shell.
        Map<String, List<CachedAd>> shellsByPid = new HashMap<>();
        for (CacheShell shell : cacheShells) {
            List<CachedAd> list = shellsByPid.get(shell.getPid());
            if (list == null) {
                list = new ArrayList<>();
                shellsByPid.put(shell.getPid(), list);
            }
            list.add(shell);
        }
        for (Map.Entry<String, List<CachedAd>> entry : shellsByPid.entrySet()) {
            int cacheSize = entry.getValue().get(0).getMaxCacheNum();
            storeAds(entry.getKey(), entry.getValue(), cacheSize);
        }
    }
}
