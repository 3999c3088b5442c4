/*
 * Keeps ad loaders in named, ordered pools, a ConcurrentHashMap from pool key to
 * ConcurrentSkipListSet<CacheEntry>, and serves lookups from them. addToCache marks a loader by
 * its worker's mode, stores its cache copy, trims surplus unshown Bidding entries and renumbers
 * positions; transferTempToPublic moves a temporary set in through the same trimming. Most lookups
 * first run filterExpired, which prunes stale, flagged and shown entries in place, sends removal
 * reports and, in the all-Bidding mode, reports Bidding losses. Selection walks each set in
 * CacheEntry order, treats first() as the top entry and breaks equal-ECPM ties by scene, position
 * and enter time.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 对象缓存池子
 *
 * 核心职责：
 * - 广告对象的缓存、读取、清理
 * - 缓存有效期管理和频控检查
 * - 多级缓存池层级管理（高价值池、普通池、共享池、底池）
 * - Bidding 缓存策略判断
 * - ECPM 排序与广告选取
 * - 线程安全保证（ConcurrentHashMap + ConcurrentSkipListSet）
 */
public abstract class AdCachePool {

    /**
     * Log tag for this instance's Logger4 calls. The named constructor extends it, so a pool built
     * with name "x" logs under "ygsdk_AD_CACHE_POOL$flat$x". Several methods below log under fixed
     * literal tags instead, so not every message from an instance carries this tag.
     */
    public String cachePoolTag = "ygsdk_AD_CACHE_POOL";
    /**
     * 为 true 时不做缓存数量限制
     */
    public boolean bidLimitDisabled = false;

    /**
     * 池子缓存队列
     */
    public final Map<String, ConcurrentSkipListSet<CacheEntry>> pools = new ConcurrentHashMap<>();

    /**
     * The no-argument form keeps the default tag. Either way the instance starts with its own
     * empty pools map, since that map is an instance field and isn't shared between instances.
     */
    public AdCachePool() {}

    /**
     * Only the log tag depends on name. Pool keys are passed separately to each method and are not
     * derived from it.
     */
    public AdCachePool(String name) {
        cachePoolTag = cachePoolTag + "$flat$" + name;
    }

    /** 池子过滤后为空时的回调（默认空实现） */
    public void onPoolEmptied(int adMediatomV3Type) {}

    /**
     * 是否存在非 Bidding 的可用缓存
     */
    private boolean hasValidCache(String key) {
        // A null key counts as no cache. Filtering first prunes stale entries from the live pool
        // as a side effect. Then only entries with getBidType() > 0, the non-Bidding case in this
        // class, are counted, so a pool holding only Bidding entries answers false.
        if (key == null) {
            return false;
        }
        if (this.pools.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry> pool = this.pools.get(key);
            if (pool != null && !pool.isEmpty()) {
                // filterExpired mutates this same set in place and sends a removal report for each
                // entry it drops.
                pool = filterExpired(pool);
            }
            List<CacheEntry> validCaches = new ArrayList<>();
            if (pool != null) {
                for (CacheEntry cacheEntry : pool) {
                    if (cacheEntry.loader != null && cacheEntry.loader.getBidType() > 0) {
                        validCaches.add(cacheEntry);
                    }
                }
            }
            return !validCaches.isEmpty();
        }
        return false;
    }

    /**
     * 广告过期出池时的处理：Bidding 广告触发竞败回传一阶
     */
    private void handleExpiredLoader(AdLoader empty, AdLoader filledAdLoader) {
        // Loss reports happen only in the all-Bidding-to-cache mode; in any other mode the exit is
        // only logged. The second argument is the winning loader: enforceCacheLimit passes the
        // pool's top entry, filterExpired passes the best entry found across related pools. It is
        // handed straight to AdRetryHelper.reportBidLoss.
        if (!AdConfigManager2.getInstance().isBiddingFillRequired()) {
            Logger4.debug("ygsdk_AD_LOAD_ygsdk_AD_CACHE_POOL", "缓存广告 [" + empty.getSource().getSourceType() + "]," + "[" + empty.getSceneId() + " " + empty.getPositionId() + " " + empty.getEcpm() + "]过期，出池");
            Logger4.debug("ygsdk_AD_CACHE_POOL", "缓存广告 [" + empty.getSceneId() + " " + empty.getPositionId() + "]未启用全部Bidding放缓存池，不需要出池回传竞败");
            return;
        }
        Logger4.debug("ygsdk_AD_CACHE_POOL", "开始检查上报：出池竞败回传");
        AdLoader adLoader = empty;
        // bidType 0 is the Bidding case here. Any other value is waterfall and produces no report.
        if (adLoader == null || adLoader.getBidType() != 0) {
            Logger4.debug("ygsdk_AD_LOAD_ygsdk_AD_CACHE_POOL", "瀑布流 [" + empty.getSource().getSourceType() + "]" + "缓存广告" + "[" + empty.getSceneId() + " " + empty.getPositionId() + " " + empty.getEcpm() + "]过期，出池，非Bidding类型，不触发回传一阶");
            return;
        }
        Logger4.debug("ygsdk_AD_LOAD_ygsdk_AD_CACHE_POOL", "Bidding [" + empty.getSource().getSourceType() + "]" + "缓存广告" + "[" + empty.getSceneId() + " " + empty.getPositionId() + " " + empty.getEcpm() + "]过期，出池，并触发回传一阶");
        // Without a target worker the loss report is skipped and only a warning is logged.
        if (adLoader.getTargetWorker() != null) {
            AdRetryHelper.reportBidLoss(adLoader, filledAdLoader);
        } else {
            Logger4.warn("ygsdk_AD_LOAD_ygsdk_AD_CACHE_POOL", "Bidding 广告过期，出池回传一阶失败：targetWorker 为空");
        }
        Logger4.debug("ygsdk_AD_LOAD_ygsdk_AD_CACHE_POOL", "Bidding [" + empty.getSource().getSourceType() + "]" + "缓存广告" + "[" + empty.getSceneId() + " " + empty.getPositionId() + " " + empty.getEcpm() + "]" + "，回传一阶结束");
    }

    /**
     * 缓存数量检查
     *
     * @param cachePool     缓存池
     */
    private void enforceCacheLimit(ConcurrentSkipListSet<CacheEntry> cachePool, AdLoader adLoader) {
        // 不限制缓存数量时，直接返回
        if (this.bidLimitDisabled) {
            return;
        }
        // A null or empty pool has nothing to trim. Callers pass the loader that triggered the
        // check; when it is null the pool's top entry stands in. Its target worker is later used
        // to decide whether an over-limit entry is still in use.
        if (cachePool == null || cachePool.size() < 1) {
            return;
        }
        if (adLoader == null) {
            adLoader = cachePool.first().loader;
        }
        AdLoader finalAdLoader = adLoader;
        // 缓存总数量
        int cacheMaxSize = AdConfigManager2.getInstance().getRetryCount();

        // The limit comes from AdConfigManager2.getRetryCount(). Trimming starts only when the
        // whole pool exceeds it, but only unshown Bidding entries carrying the cache-limit flag
        // are cut back to it. E.g. limit 3 and a pool of 6 with 5 such entries plus 1 waterfall
        // entry: the 2 lowest-ranked Bidding entries become removal candidates.
        if (cachePool.size() > cacheMaxSize) {
            // Survivors are gathered here and copied back into the live pool at the end, but only
            // if the count changed.
            ConcurrentSkipListSet<CacheEntry> tempCachePool = new ConcurrentSkipListSet<CacheEntry>();
            Logger4.debug("ygsdk_AD_LOAD", "bid缓存数量检查-开始：数量限制" + cacheMaxSize + ", 当前缓存池数量" + cachePool.size());

            // The set's first() is taken as the top-ranked entry and serves as the winner in every
            // loss report made below.
            CacheEntry mostValuableEcpmEntry = cachePool.first();

            ArrayList<CacheEntry> judgeInvalidBidList = new ArrayList<>();

            // 过期的直接移除，未展示的 bid 广告参与超量判断，其余保留
            Iterator<CacheEntry> tempIterator = cachePool.iterator();
            // Removing from a ConcurrentSkipListSet while iterating it is allowed, because its
            // iterators are weakly consistent and don't throw ConcurrentModificationException.
            while (tempIterator.hasNext()) {
                CacheEntry item = tempIterator.next();
                AdLoader adLoader1 = item.loader;
                // Entries without the cache-limit flag are always kept here, expired or not.
                if (adLoader1.isCacheLimited()) {
                    // 过期的单独处理
                    if (item.isExpired()) {
                        boolean remove1 = cachePool.remove(item);
                        Logger4.debug("ygsdk_AD_CACHE_POOL", "bid缓存数量检查-超时移除：缓存广告[" + adLoader1.getSceneId() + "]，代码位[" + adLoader1.getPositionId() + "],ecpm：" + adLoader1.getEcpm() + "，清除 : " + remove1 + ", @" + Integer.toHexString(item.hashCode()));
                        // Expired entries are removed and reported as lost against the top entry
                        // before the cap is applied, so they never count toward it.
                        handleExpiredLoader(adLoader1, mostValuableEcpmEntry.loader);
                    } // 未展示的 bid 广告，单独处理
                    else {
                        // Only unshown Bidding entries compete for the capped slots. Shown Bidding
                        // entries and waterfall entries pass straight through to the survivors.
                        if (adLoader1.getBidType() == 0 && !adLoader1.isShown()) {
                            judgeInvalidBidList.add(item);
                        } // 其余广告不做任何处理
                        else {
                            tempCachePool.add(item);
                        }
                    }
                } // 不受数量限制的广告，直接添加到临时的缓存池中
                else {
                    tempCachePool.add(item);
                }
            }
            // Orders candidates by getSortEcpm() from high to low. On equal ECPM, item1 is placed
            // after item2 whenever it entered no later, so the later entry ranks first. E.g. two
            // entries at 5.0 entering at 100 and 200: the one at 200 ranks ahead and is the more
            // likely to be kept.
            Collections.sort(judgeInvalidBidList, (item1, item2) -> {
                if (item1.loader.getSortEcpm() > item2.loader.getSortEcpm()) {
                    return -1;
                } else if (item1.loader.getSortEcpm() < item2.loader.getSortEcpm()) {
                    return 1;
                }
                return item1.getEnterTime() <= item2.getEnterTime() ? 1 : -1;
            });
            Logger4.debug("ygsdk_AD_CACHE_POOL", "bid缓存数量检查-准备移除：bid缓存广告数量" + judgeInvalidBidList.size());
            // The cap counts only this candidate list, so up to cacheMaxSize candidates stay
            // however many other entries the pool holds.
            if (judgeInvalidBidList.size() > cacheMaxSize) {
                int i = 0;
                Iterator<CacheEntry> tempIterator2 = judgeInvalidBidList.iterator();
                while (tempIterator2.hasNext()) {
                    i ++;
                    CacheEntry item = tempIterator2.next();
                    AdLoader adLoader1 = item.loader;
                    // i is 1-based, so exactly the first cacheMaxSize candidates in sorted order
                    // are kept.
                    if (i <= cacheMaxSize) {
                        tempCachePool.add(item);
                    } else {

                        // An over-limit entry survives if the triggering loader's target worker or
                        // the entry's own load worker still contains it, or if its use count is
                        // positive. Only otherwise is it removed and reported as lost against the
                        // top entry.
                        boolean inWorkerUse = finalAdLoader.getTargetWorker() != null && finalAdLoader.getTargetWorker().containsLoader(adLoader1);
                        boolean inOwnerUse = adLoader1.getLoadWorker() != null && adLoader1.getLoadWorker().containsLoader(adLoader1);
                        // 未被使用且使用计数不大于 0 时，直接删除
                        if (!inWorkerUse && !inOwnerUse && adLoader1.getUseCount() <= 0) {
                            boolean remove1 = cachePool.remove(item);
                            Logger4.debug("ygsdk_AD_CACHE_POOL", "bid缓存数量检查-超量移除：缓存广告[" + adLoader1.getSceneId() + "]，代码位[" + adLoader1.getPositionId() + "],ecpm：" + adLoader1.getEcpm() + "，清除 : " + remove1 + ", @" + Integer.toHexString(item.hashCode()));
                            handleExpiredLoader(adLoader1, mostValuableEcpmEntry.loader);
                        } else {
                            tempCachePool.add(item);
                            Logger4.debug("ygsdk_AD_CACHE_POOL", "bid缓存数量检查-正在使用：缓存广告[" + adLoader1.getSceneId() + "]，代码位[" + adLoader1.getPositionId() + "],ecpm：" + adLoader1.getEcpm() + ", @" + Integer.toHexString(item.hashCode()));
                        }
                    }
                }
            } else {
                // 未超量时全部保留
                tempCachePool.addAll(judgeInvalidBidList);
            }
            // When nothing survives, the pool isn't rebuilt, because the individual removals above
            // have already changed it. Rebuilding replaces the contents of the same set instance,
            // so the map's reference stays valid.
            if (tempCachePool.size() > 0) {
                if (tempCachePool.size() != cachePool.size()) {
                    cachePool.clear();
                    cachePool.addAll(tempCachePool);
                }
            }

            if (AdSdk.isDebugMode()) {
                Iterator<CacheEntry> entries = cachePool.iterator();
                while (entries.hasNext()) {
                    CacheEntry cacheEntry = entries.next();
                    AdLoader tempAdLoader = cacheEntry.loader;
                    boolean isBidding = tempAdLoader.getBidType() == 0;

                    // Enter time is treated as a SystemClock.elapsedRealtime() millisecond value,
                    // so this gives whole seconds spent in the pool. isBidding follows the bidType
                    // 0 convention used throughout.
                    long inPoolTime = (SystemClock.elapsedRealtime() - cacheEntry.getEnterTime()) / 1000;
                    Logger4.debug("ygsdk_AD_CACHE_POOL",
                            "bid缓存数量检查-完成[" + tempAdLoader.getSceneId() + ", " + tempAdLoader.getPositionId() + ", @"  + Integer.toHexString(cacheEntry.hashCode()) +
                                    "], 是否Bidding广告：" + isBidding + ", 已入池：" + inPoolTime + "秒, ecpm:" + tempAdLoader.getSortEcpm()
                    );
                }
            }
        }
    }

    /**
     * 按池内顺序重新设置 AdLoader 的缓存池位置
     *
     * @param cachePool     缓存池
     * @param resetStart    起始下标
     */
    private void resetPositions(ConcurrentSkipListSet<CacheEntry> cachePool, int resetStart) {
        // Indexes follow the set's iteration order and start at resetStart. E.g. a start of 1 over
        // three entries assigns 1, 2, 3. Every entry must have a non-null loader.
        if (cachePool == null) {
            return;
        }
        int i = resetStart;
        for (CacheEntry item : cachePool) {
            item.loader.setPoolIndex(i);
            i ++;
        }
    }

    /**
     * 共享广告池
     */
    public static SharedPool getSharedPool() {
        // The static accessors return the process-wide instances held by PoolHolder, not pools of
        // this instance.
        return PoolHolder.getSharedPool();
    }

    /**
     * 底层工具池
     */
    public static AdLoaderPool getBottomPool() {
        return PoolHolder.getBottomPool();
    }

    /**
     * 普通广告池
     */
    public static NormalPool getNormalPool() {
        return PoolHolder.getNormalPool();
    }

    public static HighEcpmPool getHighEcpmPool() {
        return PoolHolder.getHighEcpmPool();
    }

    // ==================== 内部类 ====================

    /**
     * 静态内部类单例容器，由类加载机制保证线程安全
     */
    public static class PoolHolder{
        /**
         * PoolHolder is never instantiated. It only holds the four singletons, which the JVM
         * creates once, together, when PoolHolder is first initialized by whichever accessor runs
         * first.
         */
        private PoolHolder(){

        }

        /**
         * These are built with no-argument constructors, unlike the create* factories below, which
         * pass named keys.
         */
        private static final NormalPool normalPool = new NormalPoolImpl();

        private static final HighEcpmPool highEcpmPool = new HighEcpmPoolImpl();

        private static final SharedPool sharedPool = new SharedPoolImpl();

        private static final AdLoaderPool bottomPool = new BottomPoolImpl();

        public static NormalPool getNormalPool() {
            return normalPool;
        }

        public static HighEcpmPool getHighEcpmPool() {
            return highEcpmPool;
        }


        public static SharedPool getSharedPool() {
            return sharedPool;
        }

        public static AdLoaderPool getBottomPool() {
            return bottomPool;
        }
    }

    /**
     * 在相关池子（共享池、高价值池、代码位池）中查找 ECPM 最高的广告
     *
     * @param findAdLoader 来源 AdLoader
     * @return 池中最高 ECPM 的广告；来源广告更高时返回来源广告；池中无广告时返回 null
     */
    private AdLoader findBestReplacement(AdLoader findAdLoader) {
        // Three candidate keys are derived from the source's target worker: the shared key with
        // prefix AD_CODE_SHARE_POOL_, the high-ECPM key with AD_POOL_HIGH_ECPM_, and the
        // unprefixed normal key. Without a worker all three are empty strings, so only a pool
        // stored under the empty key could match.
        String sharedPoolKey = findAdLoader.getTargetWorker() != null ?
                ("AD_CODE_SHARE_POOL_" + findAdLoader.getTargetWorker().getSharedPoolKey()) : "";
        String highEcpmPoolKey = findAdLoader.getTargetWorker() != null ? ("AD_POOL_HIGH_ECPM_" + findAdLoader.getTargetWorker().getHighEcpmPoolKey()) : "";
        String positionPoolKey = findAdLoader.getTargetWorker() != null ? findAdLoader.getTargetWorker().getNormalPoolKey() : "";
        CacheEntry maxEcpmAdLoader = null;
        // first() throws NoSuchElementException if another thread empties a pool between the size
        // check and the call. The scan then stops with whatever best it has found so far.
        try {
            Iterator<String> iterator = this.pools.keySet().iterator();
            while (iterator.hasNext()) {
                String poolKey = iterator.next();
                // Each matching pool contributes its first() entry, and the highest getSortEcpm()
                // among them wins. On a tie the entry scanned earlier is kept, and map iteration
                // order is unspecified.
                if (poolKey.equals(sharedPoolKey) || poolKey.equals(highEcpmPoolKey) || poolKey.equals(positionPoolKey)) {
                    ConcurrentSkipListSet<CacheEntry> tempCachePool = this.pools.get(poolKey);
                    if (tempCachePool != null && tempCachePool.size() != 0) {
                        if (maxEcpmAdLoader == null) {
                            maxEcpmAdLoader = tempCachePool.first();
                        } else {
                            if (maxEcpmAdLoader.loader.getSortEcpm() < tempCachePool.first().loader.getSortEcpm()) {
                                maxEcpmAdLoader = tempCachePool.first();
                            }
                        }
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // ignore
        }
        // Only a strictly higher source beats the pools. A pool best of 5.0 against a source of
        // 8.0 returns the source; 8.0 against 8.0 returns the pool's loader. When no related pool
        // has an entry the result is null, even though a source exists.
        return (maxEcpmAdLoader == null || !(maxEcpmAdLoader.loader.getSortEcpm() < findAdLoader.getSortEcpm())) ? (maxEcpmAdLoader != null ? maxEcpmAdLoader.loader : null) : findAdLoader;
    }

    /**
     * 判断广告是否匹配优先级
     * matchedPriority=1 → 只匹配高优先级
     * 其他 → 只匹配普通
     */
    private boolean matchesPriority(AdLoader adLoader, int matchedPriority) {
        // Any value other than 1 selects ordinary loaders. E.g. matchedPriority 0 rejects a loader
        // flagged force-priority and accepts only one with neither flag.
        if (matchedPriority == 1) {
            return adLoader.isHighPriority() || adLoader.isForcePriority();
        } else {
            return !adLoader.isHighPriority() && !adLoader.isForcePriority();
        }
    }

    /**
     * 在两个 AdLoader 中返回 ECPM 更高的
     *
     * @param a 候选 AdLoader A
     * @param b 候选 AdLoader B
     * @return ECPM 更高的一个，a 为 null 返回 b，b 为 null 返回 a
     */
    private AdLoader pickHigherEcpm(AdLoader a, AdLoader b) {
        // Compares getSortEcpm(); on a tie a is returned.
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return a.getSortEcpm() >= b.getSortEcpm() ? a : b;
    }

    /**
     * 创建工具池
     */
    public static AdLoaderPool createBottomPool(String name) {
        // The bottom and high-ECPM factories prefix the name to form the pool key. The normal
        // factory passes the name unprefixed together with an extra true.
        return new BottomPoolImpl("AD_POOL_BOTTOM_" + name);
    }

    /**
     * 创建普通广告池
     */
    public static NormalPool createNormalPool(String name) {
        return new NormalPoolImpl(name, true);
    }

    /**
     * 创建高价值广告池
     */
    public static HighEcpmPool createHighEcpmPool(String name) {
        return new HighEcpmPoolImpl("AD_POOL_HIGH_ECPM_" + name);
    }

    /**
     * 上报广告从缓存池移除的事件（过期、已展示、素材异常）
     */
    private void reportRemoval(AdLoader adLoader, int eventType, int errorType) {
        // In filterExpired, eventType 1 marks expiry, 2 marks a shown loader and 3 a flagged one,
        // with errorType carrying that flag. A null loader is ignored and nothing is reported.
        if (adLoader == null) {
            return;
        }

        CachedValue cachedValue = adLoader.getCachedValue();
        String reportTo = null;
        if (adLoader.getTargetWorker() != null) {
            reportTo = adLoader.getTargetWorker().getCacheKey();
        }
        // When the target worker gives a non-empty cache key, the cached value records a
        // description of that pool before the report is sent.
        if (!TextUtils.isEmpty(reportTo)) {
            cachedValue.setCachePoolStatus(describePool(reportTo));
        }
        String reason = null;
        // A reason is attached only for eventType 3. Flags 4 and 8 share one text, and any other
        // errorType leaves the reason null.
        if (eventType == 3) {
            if (errorType == 4 || errorType == 8) {
                reason = "请求号重复";
            } else if (errorType == 2) {
                reason = "素材重复/回调异常";
            } else if (errorType == 16) {
                reason = "素材被替换为流星盘";
            }
        }
        AdStatisticsReporter.reportCacheEventDetailed(cachedValue, reportTo, eventType, adLoader.getPositionId(), reason);
    }

    /**
     * 打印缓存池排序结果日志
     */
    private void logSortedCandidates(List<CacheEntry> candidates, String codeName, String sceneId, String vaPosId) {
        // Writes one info line listing each candidate's ids, source type, sort ECPM and raw enter
        // time, in the order given.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[缓存池]，广告组[").append(codeName).append("]，");
        stringBuilder.append("搜索 sceneId=").append(sceneId).append("&&vaPoaId=").append(vaPosId).append("最符合的广告，");
        stringBuilder.append("出池排序为：");
        stringBuilder.append("[");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        for (CacheEntry entry : candidates) {
            stringBuilder.append("{");
            stringBuilder.append("sceneId=").append(entry.loader.getSceneId()).append(",");
            stringBuilder.append("vaPosId=").append(entry.loader.getVaPosId()).append(",");
            stringBuilder.append("positionId=").append(entry.loader.getPositionId()).append(",");
            stringBuilder.append("adSource=").append(entry.loader.getSource().getSourceType()).append(",");
            stringBuilder.append("ecpm=").append(entry.loader.getSortEcpm()).append("入池时间为=").append(entry.getEnterTime()).append("毫秒").append("}");
        }
        stringBuilder.append("]");
        Logger4.info(this.cachePoolTag, stringBuilder.toString());
    }

    /**
     * 按请求号和代码位再次移除普通移除失败的广告
     *
     * @param sortedCachePool 缓存池
     * @param removeList      待移除的广告列表
     */
    private ConcurrentSkipListSet<CacheEntry> removeDuplicateLoaders(ConcurrentSkipListSet<CacheEntry> sortedCachePool, List<AdLoader> removeList) {

        // An empty removal list returns the pool untouched, a null pool returns null, and an empty
        // pool is returned as is.
        if (removeList == null || removeList.size() == 0) {
            return sortedCachePool;
        }

        if (sortedCachePool == null) {
            return null;
        }

        if (sortedCachePool.size() == 0) {
            return sortedCachePool;
        }

        List<CacheEntry> cacheList = new ArrayList<>();

        // An entry is dropped when any listed loader has the same request id and the same position
        // id, both compared with equals. So any other entry sharing both ids goes too, not just
        // the failed one. Pool loaders must have non-null request ids.
        for (CacheEntry one : sortedCachePool) {
            boolean findSame = false;
            for (AdLoader another: removeList) {
                if (one.loader.getRequestId().equals(another.getRequestId()) && one.loader.getPositionId().equals(another.getPositionId())) {
                    findSame = true;
                    Logger4.warn(this.cachePoolTag, "普通移除广告失败，开始尝试再次移除缓存：" + another.getPositionId());
                    break;
                }
            }
            if (!findSame) {
                cacheList.add(one);
            }
        }
        // The same set instance is rewritten, so the pools map and callers holding the set see the
        // updated contents.
        sortedCachePool.clear();
        sortedCachePool.addAll(cacheList);
        return sortedCachePool;
    }

    /**
     * 普通移除失败时，按 AdLoader 引用重建池子
     *
     * @param poolKey         池子 key
     * @param oldCachePool    原始缓存池
     * @param exsitedCacheRef 待移除的缓存对象
     */
    private void removeFromPool(String poolKey, ConcurrentSkipListSet<CacheEntry> oldCachePool, CacheEntry exsitedCacheRef) {
        if (exsitedCacheRef == null) {
            return;
        }
        Logger4.warn(this.cachePoolTag, "普通移除广告失败，开始尝试再次移除缓存：" + exsitedCacheRef.loader.getPositionId());
        // Works on a list copy and matches by loader reference, taking the first such entry only.
        // This can succeed where the CacheEntry-based removal failed.
        List<CacheEntry> cacheList = new ArrayList<>(oldCachePool);
        Iterator<CacheEntry> iterator = cacheList.iterator();
        CacheEntry removeEntry = null;
        while (iterator.hasNext()) {
            CacheEntry item = iterator.next();
            if (item.loader == exsitedCacheRef.loader) {
                removeEntry = item;
                break;
            }
        }
        if (removeEntry != null) {
            cacheList.remove(removeEntry);
        }
        // The pools map now holds a new set for poolKey; oldCachePool itself is not modified.
        this.pools.put(poolKey, new ConcurrentSkipListSet<>(cacheList));
    }

    /**
     * 当缓存池中多条同 ecpm 的素材竞争时，按 sceneId、vaPosId 和入池时间选出最合适的一条
     *
     * @param request         广告请求
     * @param currentFirst    当前选中的 entry
     * @param sortedCachePool 排序后的缓存池
     * @return 最终选中的广告
     */
    private CacheEntry pickBestCandidate(AdPoolRequest request, CacheEntry currentFirst, ConcurrentSkipListSet<CacheEntry> sortedCachePool) {
        // currentFirst comes back unchanged when neither sceneId nor vaPosId is given, so
        // tie-breaking only happens for requests that name a scene or a position.
        String poolKey = request.getPoolKey();
        String sceneId = request.getSceneId();
        String vaPosId = request.getVaPosId();
        boolean sortWithoutBid = request.isIncludeBidding();
        boolean needShowFilter = request.isCheckShowInterval();
        if (TextUtils.isEmpty(sceneId) && TextUtils.isEmpty(vaPosId)) {
            return currentFirst;
        }

        List<CacheEntry> sortedList = new ArrayList<>();
        // Ties are judged on getEcpm(), not on the getSortEcpm() used for ranking elsewhere.
        double currentEcpm = currentFirst.loader.getEcpm();

        // Skips expired and shown entries and currentFirst itself, and applies the same Bidding
        // exclusion and show-interval check as the callers. Entries with currentFirst's ECPM are
        // collected. The scan stops at the first eligible entry with a different ECPM, so if such
        // an entry precedes every tie, the list stays empty.
        for (CacheEntry item : sortedCachePool) {
            if (item.loader != null) {
                if (!item.isExpired() && !item.loader.isShown() && item != currentFirst) {
                    // 全部 bid 放缓存池模式下，且未要求包含 bid 时，跳过 bid 广告
                    if (sortWithoutBid
                            || !isBiddingPoolEnabled()
                            || !isBiddingCacheable(item.loader)) {
                        // 需要校验展示间隔时，跳过未达到间隔的广告
                        if (!needShowFilter || !AdShowIntervalChecker.isIntervalLimited(item.loader)) {
                            // 只拿与 currentFirst 相同 ECPM 的广告
                            if (currentEcpm == item.loader.getEcpm()) {
                                // currentFirst joins the list only once a tie is found, so a
                                // non-empty list always holds at least two entries.
                                if (sortedList.size() == 0) {
                                    sortedList.add(currentFirst);
                                }
                                sortedList.add(item);
                            } else {
                                break;
                            }
                        }
                    } else {
                        Logger4.info(this.cachePoolTag, "[缓存池]，广告组"
                                + "[" + poolKey + "]，"
                                + "从缓存池查询，" + item.loader.getPositionId()
                                + "「缓存源于："
                                + (item.loader.getTargetWorker() == null ? "" : item.loader.getTargetWorker().getNormalPoolKey())
                                + "」, 所有Bidding放缓存池的模式下，不使用该Bidding广告");
                    }
                }
            }
        }

        if (sortedList.size() > 0) {
            // Entries matching the requested sceneId rank first, then those matching vaPosId.
            // Within a group, or when neither matches, the earlier enter time wins. E.g. for
            // request scene "B", currentFirst with scene "A" entered at 500 loses to an entry with
            // scene "B" entered at 900. Loader scene ids must be non-null.
            Collections.sort(sortedList, (item1, item2) -> {
                boolean sceneId1Equal = item1.loader.getSceneId().equals(sceneId);
                boolean sceneId2Equal = item2.loader.getSceneId().equals(sceneId);
                boolean vaPosId1Equal = false;
                boolean vaPosId2Equal = false;
                if (item1.loader.getVaPosId() != null && item1.loader.getVaPosId().equals(vaPosId)) {
                    vaPosId1Equal = true;
                }
                if (item2.loader.getVaPosId() != null && item2.loader.getVaPosId().equals(vaPosId)) {
                    vaPosId2Equal = true;
                }
                if (sceneId1Equal && sceneId2Equal) {
                    return item1.getEnterTime() < item2.getEnterTime() ? -1 : 1;
                }
                if (sceneId1Equal) {
                    return -1;
                }
                if (sceneId2Equal) {
                    return 1;
                }
                // vaPosId 一样，则比较入池时间
                if (vaPosId1Equal && vaPosId2Equal) {
                    return item1.getEnterTime() < item2.getEnterTime() ? -1 : 1;
                }
                if (vaPosId1Equal) {
                    return -1;
                }
                if (vaPosId2Equal) {
                    return 1;
                }
                return item1.getEnterTime() < item2.getEnterTime() ? -1 : 1;
            });

            logSortedCandidates(sortedList, poolKey, sceneId, vaPosId);
            // The head of the sorted list may be currentFirst itself or one of the tied entries.
            CacheEntry first = sortedList.get(0);
            Logger4.info(this.cachePoolTag, "[缓存池]，广告组"
                    + "[" + poolKey + "]，"
                    + "有相同ecpm的AdLoader, 优先使用 " + first.loader.getSceneId()
                    + " 的缓存："
                    + first.loader.getPositionId());

            return first;
        }

        Logger4.info(this.cachePoolTag, "[缓存池]，广告组"
                + "[" + poolKey + "]，"
                + "无相同ecpm的AdLoader,按原缓存池的顺序展示："
                + currentFirst.loader.getPositionId());
        return currentFirst;
    }

    // ==================== 公开API ====================

    /**
     * 检查缓存池中是否存在可用素材（按 bidding 开关决定是否排除 bidding 广告）
     *
     * @param key     池子 key
     * @param sceneId 场景 ID，用于共享池匹配
     * @param vaPosId 代码位 ID，用于共享池匹配
     * @return true-至少有一个可用素材
     */
    public boolean hasMatchingLoader(String key, String sceneId, String vaPosId) {
        // When the all-Bidding mode is off, Bidding entries are not excluded. When it is on, the
        // stricter check applies and non-reusable Bidding entries don't count.
        return checkMatchingLoader(key, sceneId, vaPosId, !isBiddingPoolEnabled());
    }

    /**
     * 检查缓存池中是否存在可用素材
     * <p>
     * 1. key 为 null → 返回 false
     * 2. 先过滤失效素材，池子为空 → 返回 false
     * 3. 共享池模式（key 以 "AD_CODE_SHARE_POOL_" 开头且配置命中）：需 sceneId 或 vaPosId 匹配；
     *    ignoreSceneId=false 时跳过被排除的 Bidding 素材
     * 4. 普通池模式：ignoreSceneId=true 直接返回 true；否则存在非 Bidding 素材时返回 true
     * </p>
     *
     * @param key             池子 key
     * @param sceneId         场景 ID
     * @param vaPosId         代码位 ID
     * @param ignoreSceneId   true-不排除 Bidding 素材
     * @return true-存在满足条件的素材
     */
    public boolean checkMatchingLoader(String key, String sceneId, String vaPosId, boolean ignoreSceneId) {
        if (key == null) {
            return false;
        }
        if (this.pools.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry> pool = this.pools.get(key);
            if (pool != null && !pool.isEmpty()) {
                pool = filterExpired(pool);
            }
            if (pool == null || pool.isEmpty()) {
                return false;
            }
            // Scene and position matching applies only when the key has the share-pool prefix and
            // the config call returns true for sceneId. Otherwise the pool is handled as ordinary.
            boolean isSharePool = key.startsWith("AD_CODE_SHARE_POOL_") && AdConfigManager2.getInstance().isNotUsingSharePool(sceneId);
            if (isSharePool) {
                for (CacheEntry cacheEntry : pool) {
                    AdLoader tempAdLoader = cacheEntry.loader;
                    // With ignoreSceneId false, share pools skip only non-reusable Bidding
                    // entries. The ordinary branch below requires getBidType() > 0, so reusable
                    // Bidding entries count only in share pools.
                    if (!ignoreSceneId && isBiddingCacheable(tempAdLoader)) {
                        continue;
                    }
                    // An empty id on the loader never matches, and a null id in the request never
                    // equals a non-empty loader id.
                    if ((!TextUtils.isEmpty(tempAdLoader.getSceneId()) && tempAdLoader.getSceneId().equals(sceneId))
                            || (!TextUtils.isEmpty(tempAdLoader.getVaPosId()) && tempAdLoader.getVaPosId().equals(vaPosId))) {
                        // sceneId 或代码位匹配
                        return true;
                    }
                }
            } else {
                // 普通池：不判 sceneId
                if (ignoreSceneId) {
                    // 只要池子中有素材就返回 true
                    return true;
                } else {
                    for (CacheEntry cacheEntry : pool) {
                        if (cacheEntry.loader.getBidType() > 0) {
                            // 任意一个非 bidding 的素材返回true
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 检查缓存池中是否存在可用素材（不做 sceneId、vaPosId 匹配）
     *
     * @param key  池子 key
     * @param ignoreBidding true-不排除 Bidding 素材
     * @return true-池子中有至少一个满足条件素材
     */
    public boolean checkLoaderFiltered(String key, boolean ignoreBidding) {
        // With null ids no entry can match in share-pool handling, so a key treated as a share
        // pool answers false. Ordinary pools behave as described for checkMatchingLoader.
        return checkMatchingLoader(key, null, null, ignoreBidding);
    }

    /**
     * 设置缓存方法
     *
     * @param key      池子 key
     * @param adLoaderResult 广告对象
     */
    public void addToCache(String key, AdLoader adLoaderResult) {
        // Null, non-cacheable and already shown loaders are dropped without touching the pool. The
        // rejections are logged only in debug mode.
        if (adLoaderResult == null) {
            return;
        }

        // 1、判断素材是否可以进入缓存池
        if (!adLoaderResult.isCacheable()) {
            if (AdSdk.isDebugMode()) {
                Logger4.info(this.cachePoolTag, "[缓存池]，广告组"
                        + "[" + key + "]，"
                        + "此广告类型不支持缓存，" + adLoaderResult.getPositionId()
                        + "「缓存源于："
                        + (adLoaderResult.getTargetWorker() == null ? "" : adLoaderResult.getTargetWorker().getNormalPoolKey())
                        + "」"
                );
            }
            return;
        }

        if (adLoaderResult.isShown()) {
            if (AdSdk.isDebugMode()) {
                Logger4.info(this.cachePoolTag, "[缓存池]，广告组"
                        + "[" + key + "]，"
                        + "此广告类型已经展示过了，" + adLoaderResult.getPositionId()
                        + "「缓存源于："
                        + (adLoaderResult.getTargetWorker() == null ? "" : adLoaderResult.getTargetWorker().getNormalPoolKey())
                        + "」"
                );
            }
            return;
        }

        // 2、添加到缓存池中
        AdWorker adWorker = adLoaderResult.getTargetWorker();
        boolean needCheckDetailPage = true;
        // 有 adWorker 的情况下，按 worker 模式标记缓存
        if (adWorker != null) {
            // Modes are checked in order: sync or flag16, then high-ECPM, then fill. Only the sync
            // branch, or having no worker at all, keeps the count check; the other two skip
            // enforceCacheLimit.
            if (adWorker.isSyncMode() || adWorker.isFlag16()) {
                adLoaderResult.markSyncCache();
            }
            else if (adWorker.isHighEcpmMode()) {
                adLoaderResult.markHighEcpmCache();
                needCheckDetailPage = false;
            }
            else if (adWorker.isFillMode()) {
                adLoaderResult.markFillPoolCache();
                needCheckDetailPage = false;
            }
        }
        // The pool stores the loader returned by toCacheLoader(), wrapped in a new CacheEntry.
        // enforceCacheLimit below still receives the original adLoaderResult, whose target worker
        // decides which entries count as in use.
        AdLoader adLoader = adLoaderResult.toCacheLoader();
        ConcurrentSkipListSet<CacheEntry> cachePool;
        // A null from get after containsKey is covered with a fresh set. That set isn't in the map
        // until the put below registers it.
        if (this.pools.containsKey(key)) {
            cachePool = this.pools.get(key);
            if (cachePool == null) {
                cachePool = new ConcurrentSkipListSet<>();
            }
        } else {
            cachePool = new ConcurrentSkipListSet<>();
            this.pools.put(key, cachePool);
        }
        cachePool.add(CacheEntry.of(adLoader));
        if (AdSdk.isDebugMode()) {
            Logger4.log(this.cachePoolTag, "[缓存池]，广告组"
                    + "[" + key + "]，"
                    + "添加到缓存池，" + adLoader.getPositionId() + ",ecpm: " + adLoader.getEcpm()
                    + " 「缓存源于："
                    + (adLoader.getTargetWorker() == null ? "" : adLoader.getTargetWorker().getNormalPoolKey())
                    + "」", 2);
        }

        // The count check runs only while this flag is still true, and it also needs
        // bidLimitDisabled to be false.
        if (needCheckDetailPage) {
            // 3、数量检查
            enforceCacheLimit(cachePool, adLoaderResult);
        }

        // 重新设置池内索引
        resetPositions(cachePool, adWorker == null || !adWorker.isLoadMode() || adLoaderResult.getLinkedLoader() == null ? 0 : 1);
        // The positions just assigned start at 1 when the worker is in load mode and the loader
        // has a linked loader, and at 0 otherwise. E.g. three entries in that case get 1, 2, 3.
        // The put registers the set even when it was freshly created after a null lookup.
        this.pools.put(key, cachePool);
        if (AdSdk.isDebugMode()) {
            Logger4.log(this.cachePoolTag, "[缓存池]，广告组"
                    + "[" + key + "]，"
                    + cachePool.toString(), 2);
        }

    }

    /**
     * 从缓存池移除缓存
     *
     * @param poolKey   池子 key
     * @param oldAdLoaderResult 缓存对象
     */
    public void removeFromCache(String poolKey, AdLoader oldAdLoaderResult) {
        // A null key only logs. Removal first tries a fresh CacheEntry around the given loader,
        // which depends on CacheEntry's comparison to locate the stored entry.
        Logger4.log(this.cachePoolTag, "underStratumRemoveCache key : " + poolKey, 2);
        if (poolKey == null) {
            return;
        }
        if (this.pools.containsKey(poolKey)) {
            ConcurrentSkipListSet<CacheEntry> tempCachePool = this.pools.get(poolKey);
            if (AdSdk.isDebugMode()) {
                Logger4.log(this.cachePoolTag, "出池前，[缓存池]，广告组" + "[" + poolKey + "]，" + tempCachePool.toString(), 2);
            }
            if (!tempCachePool.isEmpty()) {
                String filterKey = poolKey;
                CacheEntry oldCacheEntry = CacheEntry.of(oldAdLoaderResult);
                boolean removeSuccess = tempCachePool.remove(oldCacheEntry);
                Logger4.log(this.cachePoolTag, "underStratumRemoveCache remove : " + removeSuccess, 2);
                if (removeSuccess) {
                    Logger4.info(this.cachePoolTag, "[缓存池]，广告组" + "[" + poolKey + "]，" + "从缓存池移除，" + oldAdLoaderResult.getPositionId() + "「缓存源于："
                            + (oldAdLoaderResult.getTargetWorker() == null ? "" : oldAdLoaderResult.getTargetWorker().getNormalPoolKey()) + "」");
                    if (AdSdk.isDebugMode()) {
                        Logger4.log(this.cachePoolTag, "出池后，[缓存池]，广告组" + "[" + poolKey + "]，" + tempCachePool.toString(), 2);
                    }
                } else {
                    // On failure, removeFromPool retries by loader identity and stores a new set
                    // in the map, so the debug log reads the pool back from the map.
                    removeFromPool(filterKey, tempCachePool, oldCacheEntry);
                    if (AdSdk.isDebugMode()) {
                        Logger4.log(this.cachePoolTag, "出池后，[缓存池]，广告组" + "[" + poolKey + "]，" + this.pools.get(poolKey).toString(), 2);
                    }
                }
                // Runs on tempCachePool, the set fetched at the start, whichever removal path was
                // taken.
                MeteorCacheHelper.processCacheQueue(tempCachePool, false);
            }
        }
    }

    /**
     * 获取缓存描述字符串
     *
     * @param filterKey 池子 key
     * @return 调试用缓存描述
     */
    public String getCacheInfo(String key) {
        // Produces the same output as describePool.
        return describePool(key);
    }

    public String describePool(String filterKey) {
        // Without a pool the result is just "缓存池". With key "k" holding positions p1 and p2 it is
        // "缓存池key:k,p1,p2,", in set order with a trailing comma.
        StringBuilder stringBuilder = new StringBuilder("缓存池");
        ConcurrentSkipListSet<CacheEntry> cachePool = this.pools.get(filterKey);
        if (cachePool != null) {
            stringBuilder.append("key:").append(filterKey).append(",");
            for (CacheEntry entry: cachePool) {
                stringBuilder.append(entry.loader.getPositionId()).append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 过滤掉过期、重复、已展示等失效缓存，并上报移除事件
     *
     * @param inCachePool 缓存池
     * @return 过滤后的缓存池，入参为 null 时返回 null
     */
    public ConcurrentSkipListSet<CacheEntry> filterExpired(ConcurrentSkipListSet<CacheEntry> inCachePool) {
        // Mutates and returns the same set; only a null input gives null. Lookup methods call it,
        // so merely checking a pool removes stale entries and sends removal reports.
        ConcurrentSkipListSet<CacheEntry> cachePool = inCachePool;
        if (cachePool == null) {
            return null;
        }

        AdLoader oldAdLoaderResult;
        boolean removeSuccess;
        boolean needReportResult = false;
        boolean hasRemoved = false;
        List<AdLoader> failRemoveAdLoaderList = new ArrayList<>();
        int lastRemovedVaType = -1;
        Iterator<CacheEntry> cacheEntryIterator = cachePool.iterator();
        while (true) {
            while (cacheEntryIterator.hasNext()) {
                CacheEntry cacheEntry = cacheEntryIterator.next();
                oldAdLoaderResult = cacheEntry.loader;
                // Only Bidding entries (bidType 0) can trigger loss reporting, and a shown entry
                // switches this off below.
                boolean needReportByOldAdLoader = oldAdLoaderResult.getBidType() == 0;
                // Set for every visited entry, removed or not, so it ends as the ad type of the
                // last entry iterated. That value is what onPoolEmptied receives.
                lastRemovedVaType = oldAdLoaderResult.getAdType();
                removeSuccess = false;
                // The checks run in a fixed order and the first hit decides: expiry, then flags 4,
                // 8, 2 and 16, then shown.
                if (cacheEntry.isExpired()) {
                    reportRemoval(oldAdLoaderResult, 1, 0);
                    removeSuccess = cachePool.remove(cacheEntry);
                    Logger4.debug("ygsdk_AD_CACHE_POOL", "缓存广告[" + oldAdLoaderResult.getSceneId() + "]，代码位[" + oldAdLoaderResult.getPositionId() + "],ecpm：" + oldAdLoaderResult.getEcpm() + ", 已过期，出池 : " + removeSuccess);
                    needReportResult = true;
                } else {
                    if (oldAdLoaderResult.hasFlag(4)) {
                        reportRemoval(oldAdLoaderResult, 3, 4);
                        removeSuccess = cachePool.remove(cacheEntry);
                        Logger4.debug("ygsdk_AD_CACHE_POOL", "缓存广告[" + oldAdLoaderResult.getSceneId() + "]，代码位[" + oldAdLoaderResult.getPositionId() + "],ecpm：" + oldAdLoaderResult.getEcpm() + ", 填充时素材重复，出池");
                        needReportResult = true;
                    } else if (oldAdLoaderResult.hasFlag(8)) {
                        reportRemoval(oldAdLoaderResult, 3, 8);
                        removeSuccess = cachePool.remove(cacheEntry);
                        Logger4.debug("ygsdk_AD_CACHE_POOL", "缓存广告[" + oldAdLoaderResult.getSceneId() + "]，代码位[" + oldAdLoaderResult.getPositionId() + "],ecpm：" + oldAdLoaderResult.getEcpm() + ", 展示时素材重复，出池");
                        needReportResult = true;
                    } else if (oldAdLoaderResult.hasFlag(2)) {
                        reportRemoval(oldAdLoaderResult, 3, 2);
                        removeSuccess = cachePool.remove(cacheEntry);
                        Logger4.debug("ygsdk_AD_CACHE_POOL", "缓存广告[" + oldAdLoaderResult.getSceneId() + "]，代码位[" + oldAdLoaderResult.getPositionId() + "],ecpm：" + oldAdLoaderResult.getEcpm() + ", 异常用户，风险代码位，出池");
                        needReportResult = true;
                    } else if (oldAdLoaderResult.hasFlag(16)) {
                        reportRemoval(oldAdLoaderResult, 3, 16);
                        cachePool.remove(cacheEntry);
                        Logger4.debug("ygsdk_AD_CACHE_POOL", "缓存广告[" + oldAdLoaderResult.getSceneId() + "]，代码位[" + oldAdLoaderResult.getPositionId() + "],ecpm：" + oldAdLoaderResult.getEcpm() + ", 被替换为流星盘，出池");
                        needReportResult = true;
                    } else if (oldAdLoaderResult.isShown()) {
                        reportRemoval(oldAdLoaderResult, 2, 0);
                        removeSuccess = cachePool.remove(cacheEntry);
                        Logger4.debug("ygsdk_AD_CACHE_POOL", "缓存广告[" + oldAdLoaderResult.getSceneId() + "]，代码位[" + oldAdLoaderResult.getPositionId() + "],ecpm：" + oldAdLoaderResult.getEcpm() + ", 已被展示过，出池");
                        needReportResult = true;
                        needReportByOldAdLoader = false;
                    }
                }
                // The winner passed to the loss report is the best entry across the source's
                // related pools, or the source itself if it ranks strictly higher.
                if (needReportResult && needReportByOldAdLoader) {
                    AdLoader currentBestAdLoader = this.findBestReplacement(cacheEntry.loader);
                    this.handleExpiredLoader(cacheEntry.loader, currentBestAdLoader);
                }
                // Any loader that was due to leave but whose recorded removal result is false is
                // retried after the scan, matching by request id and position id.
                if (needReportResult && !removeSuccess) {
                    failRemoveAdLoaderList.add(oldAdLoaderResult);
                }
                if (needReportResult) {
                    hasRemoved = true;
                }
                // Reset for each entry, so one removal doesn't mark the next entry.
                needReportResult = false;
            }
            // The second pass rewrites the same set, so cachePool stays the caller's instance.
            if (failRemoveAdLoaderList.size() != 0) {
                cachePool = removeDuplicateLoaders(cachePool, failRemoveAdLoaderList);
                failRemoveAdLoaderList.clear();
            }
            // Only after an actual removal: an emptied pool fires onPoolEmptied, and the Meteor
            // queue is processed whether or not the pool is empty.
            if (hasRemoved) {
                if (cachePool == null || cachePool.size() == 0) {
                    onPoolEmptied(lastRemovedVaType);
                }

                MeteorCacheHelper.processCacheQueue(cachePool, false);
            }
            // The outer while(true) exits here on its first pass.
            return cachePool;
        }
    }

    /**
     * 按 sessionId 和优先级查找未过期、未展示的广告
     *
     * @param gdtRewardKey        池子 key
     * @param placementSessionKey sessionId
     * @param matchedPriority     优先级，见 {@link #matchesPriority}
     * @return 匹配的 AdLoader，未找到时返回 null
     */
    public AdLoader findByPlacement(String gdtRewardKey, String placementSessionKey, int matchedPriority) {
        // Returns the first entry in set order that is unexpired and unshown, has an equal session
        // id and belongs to the requested priority group. It doesn't call filterExpired, so
        // nothing is removed or reported. The pool key must be non-null, since
        // ConcurrentHashMap.containsKey rejects null.
        if (placementSessionKey == null) {
            return null;
        }

        if (!this.pools.containsKey(gdtRewardKey)) {
            return null;
        }

        ConcurrentSkipListSet<CacheEntry> cachePool = this.pools.get(gdtRewardKey);
        if (cachePool == null) {
            return null;
        }

        for (CacheEntry cacheEntry : cachePool) {
            if (cacheEntry.isExpired()) {
                continue;
            }

            AdLoader adLoader = cacheEntry.loader;
            if (adLoader == null || adLoader.isShown()) {
                continue;
            }

            if (!placementSessionKey.equals(adLoader.getSessionId())) {
                continue;
            }

            if (!matchesPriority(adLoader, matchedPriority)) {
                continue;
            }

            return adLoader;
        }

        return null;
    }

    /**
     * 是否为全部 Bidding 放缓存池模式下需排除的 Bidding 广告
     *
     * @param adLoader 广告
     * @return true 表示是 Bidding 广告且不可复用
     */
    public boolean isBiddingCacheable(AdLoader adLoader) {
        // True only for a Bidding loader (bidType 0) that isn't reusable; these are the entries
        // excluded when the all-Bidding mode is on.
        return adLoader != null && adLoader.getBidType() == 0 && !adLoader.isBidReusable();
    }

    /**
     * 是否开启全部 Bidding 放缓存池模式
     *
     * @return true 表示开启
     */
    public boolean isBiddingPoolEnabled() {
        // Reads the config on each call, so the mode can change between calls.
        return AdConfigManager2.getInstance().isBiddingFillRequired();
    }

    /**
     * 获取高价值广告池描述字符串
     *
     * @return 所有高价值广告池的调试信息（格式 "key：内容"），无时返回 "高价值广告池\n"
     */
    public String describeHighEcpmPools() {
        // Keys are selected by the AD_POOL_HIGH_ECPM_ prefix, and each pool is printed with its
        // toString followed by a blank line. Map iteration order is unspecified.
        StringBuffer sb = new StringBuffer();
        sb.append("高价值广告池\n");
        for (String key: this.pools.keySet()) {
            if (key.startsWith("AD_POOL_HIGH_ECPM_")) {
                ConcurrentSkipListSet<CacheEntry> cachePool = this.pools.get(key);
                if (cachePool != null) {
                    sb.append(key).append("：").append(cachePool.toString()).append("\n").append("\n");
                }
            }
        }
        return sb.toString();
    }

    /**
     * 获取普通广告池描述字符串
     *
     * @return 所有普通广告池的调试信息（格式 "key：内容"），无时返回 "普通广告池\n"
     */
    public String describeNormalPools() {
        StringBuffer sb = new StringBuffer();
        sb.append("普通广告池\n");
        // Every key without the high-ECPM prefix is listed, including any shared or bottom keys
        // stored in this instance.
        for (String key: this.pools.keySet()) {
            if (key.startsWith("AD_POOL_HIGH_ECPM_")) {
                continue;
            }
            ConcurrentSkipListSet<CacheEntry> cachePool = this.pools.get(key);
            if (cachePool != null) {
                sb.append(key).append("：").append(cachePool.toString()).append("\n").append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * 获取指定池子的 CacheEntry 集合（不做过滤）
     *
     * @param key 池子 key
     * @return CacheEntry 集合，不存在时返回 null
     */
    public Set<CacheEntry> getPoolSet(String key) {
        // Returns the live set, not a copy, so changing it changes the pool.
        return getPoolSetFiltered(key, false);
    }

    /**
     * 获取指定池子的 CacheEntry 集合
     *
     * @param key 池子 key
     * @param filter 是否先过滤失效缓存
     * @return CacheEntry 集合，池子不存在时返回 null
     */
    public Set<CacheEntry> getPoolSetFiltered(String key, boolean filter) {
        if (key == null) {
            return null;
        }

        if (!this.pools.containsKey(key)) {
            return null;
        }

        ConcurrentSkipListSet<CacheEntry> cachePool = this.pools.get(key);
        // With filter true the pool is pruned in place first; an empty pool skips filtering.
        if (filter && cachePool != null && cachePool.size() > 0) {
            cachePool = this.filterExpired(cachePool);
        }

        return cachePool;
    }

    /**
     * 获取所有缓存池的值集合
     *
     * @return 所有缓存池集合
     */
    public Collection<? extends SortedSet<CacheEntry>> getAllPools() {
        // A live view of the map's values, so it reflects pools added later.
        return this.pools.values();
    }

    /**
     * 将临时缓存池中的广告转移到公用缓存池
     *
     * @param gdtRewardKey 池子 key
     * @param tempCache    临时缓存池
     */
    public void transferTempPool(String gdtRewardKey, Set<CacheEntry> tempCache) {
        // No skip set is passed, so shown entries are transferred as well.
        this.transferTempToPublic(gdtRewardKey, tempCache, null);
    }

    public void transferTempToPublic(String gdtRewardKey, Set<CacheEntry> tempCache, Set<CacheEntry> movedAdLoaders) {
        Logger4.info(this.cachePoolTag, "广告组[" + gdtRewardKey + "]执行 [临时缓存池] 广告位转移 [公用缓存池]");

        // An empty or null temp pool only logs. Otherwise shown entries are first collected into
        // movedAdLoaders when one is given. Entries the caller already placed in that set are
        // skipped as well.
        if (tempCache != null && !tempCache.isEmpty()) {
            Iterator<CacheEntry> iterator = tempCache.iterator();
            while (iterator.hasNext()) {
                CacheEntry entry = iterator.next();
                if (entry != null) {
                    // 已展示的广告记录下来，不做转移
                    if (entry.loader.isShown() && movedAdLoaders != null) {
                        movedAdLoaders.add(entry);
                    }
                }
            }

            Logger4.info(this.cachePoolTag, "[临时缓存池]，广告组[" + gdtRewardKey + "]，" + tempCache.toString());
            // The target pool is created and registered when it is missing.
            ConcurrentSkipListSet<CacheEntry> cachePool = this.pools.get(gdtRewardKey);
            if (cachePool == null) {
                cachePool = new ConcurrentSkipListSet<>();
                this.pools.put(gdtRewardKey, cachePool);
            }

            if (movedAdLoaders != null && movedAdLoaders.size() != 0) {
                Iterator<CacheEntry> cacheEntryIterator = tempCache.iterator();
                do {
                    if (!cacheEntryIterator.hasNext()) {
                        break;
                    }

                    CacheEntry cacheEntry = cacheEntryIterator.next();
                    // Membership is tested with the skip set's own contains, so it depends on how
                    // that set compares CacheEntry objects.
                    if (!movedAdLoaders.contains(cacheEntry)) {
                        cachePool.add(cacheEntry);
                    } else {
                        Logger4.warn(this.cachePoolTag, "广告组[" + gdtRewardKey + "]执行 [临时缓存池] 广告位转移时，发现一个没有移除成功的Item: "
                                + cacheEntry.loader.getPositionId()
                                + "，本条跳过转移操作");
                    }
                } while (true);
            } else {
                // 没有需要跳过的广告，直接全部添加
                cachePool.addAll(tempCache);
            }

            // 缓存数量检查
            enforceCacheLimit(cachePool, tempCache.iterator().next().loader);
            // The count check has just run with the first temp entry's loader as the trigger. It
            // has to come before clear(), since it reads from tempCache.
            if (Logger4.isLogEnabled()) {
                Logger4.info(this.cachePoolTag, "[缓存池]，广告组[" + gdtRewardKey + "]，" + cachePool.toString());
            }

            // Clearing empties the caller's set, so tempCache must be mutable.
            tempCache.clear();
            if (Logger4.isLogEnabled()) {
                Logger4.info(this.cachePoolTag, "[临时缓存池]，广告组[" + gdtRewardKey + "]，" + tempCache.toString());
            }

            // Processed with true here, whereas the removal and filtering paths pass false.
            MeteorCacheHelper.processCacheQueue(cachePool, true);
        } else {
            // 临时缓存池中没有缓存数据，无需转移
            Logger4.log(this.cachePoolTag, "广告组[" + gdtRewardKey + "] [临时缓存池] 空空如也，不用转移", 2);
        }
    }

    /**
     * 清除指定池子
     *
     * @param key 池子 key
     */
    public void clearPool(String key) {
        // Empties the set but leaves the key mapped, so later lookups find an empty pool rather
        // than a missing one. No removal or loss reports are sent.
        if (key == null) {
            return;
        }

        Logger4.info(this.cachePoolTag, "[缓存池]，广告组[" + key + "]，清除缓存池");
        if (this.pools.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry> cachePool = this.pools.get(key);
            if (cachePool != null) {
                cachePool.clear();
                if (AdSdk.isDebugMode()) {
                    Logger4.info(this.cachePoolTag, "[缓存池]，广告组[" + key + "]，" + cachePool.toString());
                }
            }
        }
    }

    /**
     * 从缓存池查询最优缓存
     * <p>
     * 先过滤失效缓存，共享池模式下只取 sceneId 或 vaPosId 匹配的素材；
     * 跳过被排除的 Bidding 广告和未达到展示间隔的广告；
     * peek=false 时标记广告已被取用。
     * </p>
     *
     * @param request {@code AdPoolRequest}
     * @return 从池子中取出的 AdLoader；null 表示未找到
     */
    public AdLoader searchHighPriorityLoader(AdPoolRequest request) {
        // The key must be non-null. request2 is the requester's own loader, whose show-interval
        // limit report is held back.
        String key = request.getPoolKey();
        boolean peek = request.isPeek();
        String sceneId = request.getSceneId();
        String vaPosId = request.getVaPosId();
        AdLoader request2 = request.getCurrentLoader();
        boolean needShowFilter = request.isCheckShowInterval();
        boolean sortWithoutBid = request.isIncludeBidding();

        if (!this.pools.containsKey(key)) {
            return null;
        }

        ConcurrentSkipListSet<CacheEntry> cachePool = this.pools.get(key);
        if (cachePool == null || cachePool.isEmpty()) {
            return null;
        }

        // filterExpired can't return null here, because cachePool is non-null.
        ConcurrentSkipListSet<CacheEntry> expiredFreeCachePool = filterExpired(cachePool);
        if (expiredFreeCachePool.isEmpty()) {
            return null;
        }
        cachePool = expiredFreeCachePool;

        boolean isSharePool = key.startsWith("AD_CODE_SHARE_POOL_") && AdConfigManager2.getInstance().isNotUsingSharePool(sceneId);

        // 请求方自己的广告因展示间隔被跳过时，延后上报
        boolean selfIntercepted = false;
        Iterator<CacheEntry> iterator = cachePool.iterator();
        while (iterator.hasNext()) {
            CacheEntry cacheEntry = iterator.next();
            AdLoader tempAdLoader = cacheEntry.loader;

            int adType = tempAdLoader.getAdType();

            // 跳过共享池中 sceneId、vaPosId 都不匹配的缓存
            if (isSharePool && !(
                    (!TextUtils.isEmpty(tempAdLoader.getSceneId()) && tempAdLoader.getSceneId().equals(sceneId))
                            || (!TextUtils.isEmpty(tempAdLoader.getVaPosId()) && tempAdLoader.getVaPosId().equals(vaPosId))
            )) {
                continue;
            }
            Logger4.log(this.cachePoolTag, "searchHighPriorityAdLoader sceneId " + sceneId + ", vaPosId " + vaPosId, 2);

            // 全部 bid 放缓存池模式下不使用 bid 广告
            if (!sortWithoutBid && isBiddingPoolEnabled() && isBiddingCacheable(tempAdLoader)) {
                // A skipped Bidding entry is only logged, and the loop moves on to the next entry.
                Logger4.info(this.cachePoolTag, "[缓存池]，广告组"
                        + "[" + key + "]，"
                        + "从缓存池查询，" + tempAdLoader.getPositionId()
                        + ",ecpm: " + tempAdLoader.getEcpm()
                        + "「缓存源于："
                        + (tempAdLoader.getTargetWorker() == null ? "" : tempAdLoader.getTargetWorker().getNormalPoolKey())
                        + "」, 所有Bidding放缓存池的模式下，不使用该Bidding广告");
            } else {
                // The entry at hand may be swapped for a tied one that better matches the
                // request's scene or position. The interval check then applies to that chosen
                // loader, not to cacheEntry.
                CacheEntry bestEntry = pickBestCandidate(request, cacheEntry, cachePool);
                AdLoader filterAdLoader = bestEntry.loader;

                if (needShowFilter && AdShowIntervalChecker.isIntervalLimited(filterAdLoader)) {
                    Logger4.debug(this.cachePoolTag, "[缓存池]，广告组"
                            + "[" + key + "]，"
                            + "[代码位：" + filterAdLoader.getPositionId() + "], "
                            + "[广告大类型：" + adType
                            + "],"
                            + "[sessionId：" + filterAdLoader.getSessionId()
                            + "]展示时间，小于最小展示间隔限制, 本次展示不使用该缓存");
                    // When the blocked loader is the requester's own, its limit report is deferred
                    // and the search continues. Any other blocked loader is reported at once, and
                    // the loop moves on as well.
                    if (request2 != null && filterAdLoader == request2) {
                        selfIntercepted = true;
                        continue;
                    }
                    AdStatisticsReporter.reportLimit(filterAdLoader.getCachedValue(), 1);
                } else {
                    // The deferred report goes out only when some other loader is returned.
                    // selfIntercepted is set only when request2 is non-null.
                    if (selfIntercepted && filterAdLoader != request2) {
                        AdStatisticsReporter.reportLimit(request2.getCachedValue(), 1);
                    }
                    if (AdSdk.isDebugMode()) {
                        if (peek) {
                            Logger4.info(this.cachePoolTag, "[缓存池]，广告组"
                                    + "[" + key + "]，"
                                    + "从缓存池查询，" + filterAdLoader.getPositionId()
                                    + "「缓存源于："
                                    + (filterAdLoader.getTargetWorker() == null ? "" : filterAdLoader.getTargetWorker().getNormalPoolKey())
                                    + "」");
                        } else {
                            Logger4.info(this.cachePoolTag, "[缓存池]，广告组"
                                    + "[" + key + "]，"
                                    + "从缓存池获取，" + filterAdLoader.getPositionId()
                                    + "「缓存源于："
                                    + (filterAdLoader.getTargetWorker() == null ? "" : filterAdLoader.getTargetWorker().getNormalPoolKey())
                                    + "」");
                        }
                    }

                    if (AdSdk.isDebugMode()) {
                        Logger4.info(this.cachePoolTag, "[缓存池]，广告组"
                                + "[" + key + "]，"
                                + cachePool.toString());
                    }

                    // A peek leaves the loader unmarked. Either way its cache ECPM is set to -1
                    // before it is returned.
                    if (!peek) {
                        filterAdLoader.markUsed();
                    }
                    filterAdLoader.getCachedValue().setCacheEcpm(-1);

                    return filterAdLoader;
                }
            }
        }

        // Reached when every entry was mismatched, excluded or interval-limited.
        return null;
    }

    /**
     * 同时获取最多 2 条缓存
     * <p>
     * 先过滤失效缓存，共享池模式下只取 sceneId 或 vaPosId 匹配的素材，跳过未达到展示间隔的广告；
     * 有 sceneId 或 vaPosId 时，按同 ECPM 优先级调整结果顺序；peek=false 时标记广告已被取用。
     * </p>
     *
     * @param request {@code AdPoolRequest}
     * @return 长度为 2 的 AdLoader 数组，未找到的位置为 null
     *
     * @see #pickBestCandidate
     */
    public AdLoader[] getLoaders(AdPoolRequest request) {
        // The key must be non-null. The array always has two slots and comes back with nulls where
        // nothing qualified.
        String key = request.getPoolKey();
        boolean peek = request.isPeek();
        String sceneId = request.getSceneId();
        String vaPosId = request.getVaPosId();
        AdLoader request2 = request.getCurrentLoader();
        boolean needShowFilter = request.isCheckShowInterval();

        AdLoader[] cacheArr = new AdLoader[2];
        if (!this.pools.containsKey(key)) {
            return cacheArr;
        }

        ConcurrentSkipListSet<CacheEntry> cachePool = this.pools.get(key);
        if (cachePool == null || cachePool.isEmpty()) {
            return cacheArr;
        }

        cachePool = filterExpired(cachePool);
        if (cachePool.isEmpty()) {
            return cacheArr;
        }

        ConcurrentSkipListSet<CacheEntry> cacheList = cachePool;
        Iterator<CacheEntry> iterator = cachePool.iterator();
        int count = 0;
        CacheEntry flagHolderCacheEntry = null;
        Logger4.info(this.cachePoolTag, "underStratumGetCache2");

        boolean isSharePool = key.startsWith("AD_CODE_SHARE_POOL_") && AdConfigManager2.getInstance().isNotUsingSharePool(sceneId);

        // Walks the set in order until two loaders are chosen. Unlike searchHighPriorityLoader, it
        // applies no Bidding exclusion.
        while (iterator.hasNext() && count < 2) {
            Logger4.info(this.cachePoolTag, "underStratumGetCache2 while index : " + count);
            CacheEntry cacheEntry = iterator.next();
            AdLoader temp = cacheEntry.loader;

            // 跳过共享池中 sceneId、vaPosId 都不匹配的缓存
            if (isSharePool && !(
                    (!TextUtils.isEmpty(temp.getSceneId()) && temp.getSceneId().equals(sceneId))
                            || (!TextUtils.isEmpty(temp.getVaPosId()) && temp.getVaPosId().equals(vaPosId))
            )) {
                continue;
            }

            if (!needShowFilter || !AdShowIntervalChecker.isIntervalLimited(temp)) {
                if (AdSdk.isDebugMode()) {
                    if (peek) {
                        Logger4.info(this.cachePoolTag, "[缓存池]，广告组"
                                + "[" + key + "]，"
                                + "从缓存池查询，" + temp.getPositionId()
                                + "「缓存源于："
                                + (temp.getTargetWorker() == null ? "" : temp.getTargetWorker().getNormalPoolKey())
                                + "」");
                    } else {
                        Logger4.info(this.cachePoolTag, "[缓存池]，广告组"
                                + "[" + key + "]，"
                                + "从缓存池获取，" + temp.getPositionId()
                                + "「缓存源于："
                                + (temp.getTargetWorker() == null ? "" : temp.getTargetWorker().getNormalPoolKey())
                                + "」");
                    }
                }

                if (AdSdk.isDebugMode()) {
                    Logger4.info(this.cachePoolTag, "[缓存池]，广告组"
                            + "[" + key + "]，"
                            + cacheList.toString());
                }

                // MeteorCacheHelper may reject the candidate against the loader already in slot 0,
                // which is null for the first pick. A rejected entry is skipped without using a
                // slot.
                if (MeteorCacheHelper.isAlternativeNonMeteor(this.cachePoolTag, cacheArr[0], temp)) {
                    continue;
                }
                temp.getCachedValue().setCacheEcpm(-1);
                cacheArr[count] = temp;
                // Remembers the last chosen entry; the tie-breaking below starts from it.
                flagHolderCacheEntry = cacheEntry;
                ++ count;
            } else {
                Logger4.debug(this.cachePoolTag, "[缓存池]，广告组"
                        + "[" + key + "]，"
                        + "[代码位：" + temp.getPositionId() + "], "
                        + "[广告大类型：" + temp.getAdType() + "],"
                        + "[sessionId：" + temp.getSessionId()
                        + "]展示时间，小于最小展示间隔限制, 本次展示不使用该缓存");
                // The requester's own loader is only logged here, while other blocked loaders are
                // reported immediately.
                if (request2 != null && temp == request2) {
                    Logger4.debug("ygsdk_AD_INTERCEPT", "出池时，扫描到自己：" + temp.getSceneId()
                            + "，代码位：" + temp.getPositionId()
                            + ", 先不上报限制埋点，遍历结束时统一上报");
                } else {
                    AdStatisticsReporter.reportLimit(temp.getCachedValue(), 1);
                }
            }
        }
        // Reordering happens only when at least one loader was chosen and the request names a
        // scene or a position.
        if (count > 0 && (!TextUtils.isEmpty(sceneId) || !TextUtils.isEmpty(vaPosId))) {
            CacheEntry tempCacheEntry =
                    pickBestCandidate(request, flagHolderCacheEntry, cacheList);
            // 按同 ECPM 优先级调整返回顺序
            if (count == 2) {
                AdLoader result = cacheArr[0];
                AdLoader result1 = cacheArr[1];
                AdLoader temp2 = tempCacheEntry.loader;
                // When the preferred loader is neither pick and the picks have equal ECPM, it
                // takes slot 0 and the first pick moves to slot 1, dropping the second. Otherwise
                // it replaces slot 1. E.g. picks A and B at 10.0 with preferred C give [C, A];
                // picks at 10.0 and 8.0 give [A, C].
                if (temp2 != result && temp2 != result1) {
                    if (result.getEcpm() == result1.getEcpm()) {
                        cacheArr[0] = temp2;
                        cacheArr[1] = result;
                    } else {
                        cacheArr[1] = temp2;
                    }
                } else if (result.getEcpm() == result1.getEcpm()) {
                    // 优先的广告在第二位时，交换顺序
                    if (result1 == temp2) {
                        AdLoader swap = cacheArr[0];
                        cacheArr[0] = cacheArr[1];
                        cacheArr[1] = swap;
                    }
                }
            } else {
                // With one pick, the preferred loader simply takes slot 0.
                cacheArr[0] = tempCacheEntry.loader;
            }
        }

        // Marking covers the final array, including any loader substituted during reordering.
        if (!peek) {
            // peek 模式下不标记取用
            for (int i = 0; i < 2; i ++) {
                if (cacheArr[i] != null) {
                    cacheArr[i].markUsed();
                }
            }
        }

        return cacheArr;
    }

    /**
     * 获取指定池子中可用的 AdLoader 数量（先过滤失效缓存）
     *
     * @param key  池子 key，为 null 时返回 0
     * @param onlyNonBid true-统计全部；false-不统计被排除的 Bidding 广告
     * @return 过滤后的可用 AdLoader 数量
     */
    public int countMatchingLoaders(String key, boolean onlyNonBid) {
        // A null or unknown key gives 0. Counting first filters the pool in place, so removal
        // reports may be sent.
        if (key == null) {
            return 0;
        }
        if (this.pools.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry> pool = this.pools.get(key);
            if (pool != null && !pool.isEmpty()) {
                pool = filterExpired(pool);
            }
            List<CacheEntry> validCaches = new ArrayList<>();
            if (pool != null) {
                for (CacheEntry cacheEntry : pool) {
                    AdLoader tempAdLoader = cacheEntry.loader;
                    // Entries with a null loader are never counted.
                    if (tempAdLoader != null) {
                        if (onlyNonBid) {
                            validCaches.add(cacheEntry);
                        } else {
                            if (isBiddingCacheable(tempAdLoader)) {
                                continue;
                            }
                            validCaches.add(cacheEntry);
                        }
                    }
                }
            }
            return validCaches.size();
        }
        return 0;
    }

    /**
     * 检查池子中是否有可用缓存（按 bidding 开关决定是否排除 bidding 广告，不做 sceneId 匹配）
     *
     * @param key 池子 key
     * @return true 表示有可用缓存，false 表示无
     */
    public boolean hasAnyLoader(String key) {
        // Applies the same rule as hasMatchingLoader, but with no scene or position ids.
        return checkMatchingLoader(key, null, null, !isBiddingPoolEnabled());
    }

    /** 所有缓存池的值集合，同 {@link #getAllPools()} */
    public Collection<? extends SortedSet<CacheEntry>> getAllCacheEntries() {
        return getAllPools();
    }

    /** 兜底池，同 {@link #getBottomPool()} */
    public static AdLoaderPool getFallbackPool() {
        return getBottomPool();
    }
}
