/*
 * Chooses a cached ad loader to replace or back up the loader that is currently in use. Up to four
 * pools (normal, high-ecpm, shared and bottom) are queried, and each one is gated by its own
 * config switch. The highest-priced candidate is then checked against the current loader's ecpm,
 * and exact ties are broken by getCachePriority. findCachedLoader returns a single loader or null.
 * findBestCachedLoaders returns a two-slot array holding a replacement and a backup. getCacheList
 * only lists and sorts every cached entry for a position, and it removes nothing from the pools.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class AdCacheSelector {

    /**
     * Wraps each non-null loader in a CacheCandidate, and a null varargs array is a no-op. When
     * the collection is a TreeSet, a candidate that compares equal to one already present is not
     * added.
     */
    private static void addLoaders(Collection<CacheCandidate> collection, AdLoader... loaders) {
        if (loaders == null) {
            return;
        }
        for (AdLoader l : loaders) {
            if (l != null) {
                collection.add(new CacheCandidate(l));
            }
        }
    }

    /**
     * Null-tolerant maximum by ecpm; on a tie the first argument wins. Folding normal, high,
     * bottom, shared therefore keeps the earlier pool: normal 5.0 and high 5.0 leaves normal.
     */
    private static AdLoader pickHigherEcpm(AdLoader a, AdLoader b) {
        if (b == null) {
            return a;
        }
        if (a == null) {
            return b;
        }
        return a.getEcpm() >= b.getEcpm() ? a : b;
    }

    // Higher value means the loader is preferred when ecpm values are equal.
    private static int getCachePriority(@Nullable AdLoader loader) {
        // A null loader gets -1, below every real loader. The tie rule in the callers therefore
        // never prefers a null current loader over a cached one.
        if (loader == null) {
            return -1;
        }
        boolean isHighEcpmCache = loader.isHighEcpmCache();
        boolean isBottomCache = loader.isBottomCache();
        boolean isSharedCache = loader.isSharedCache();
        boolean isCache = loader.isCache();
        boolean onlyCache = isCache && !isHighEcpmCache && !isBottomCache && !isSharedCache;
        int priority = 0;
        // Ranking: a non-cache loader gets 10 whatever its pool flags, plain cache 9, high-ecpm 8,
        // bottom 7, shared 6. A flag checked earlier wins when several are set.
        if (!loader.isCache()) {
            priority = 10;
        } else if (onlyCache) {
            priority = 9;
        } else if (isHighEcpmCache) {
            priority = 8;
        } else if (isBottomCache) {
            priority = 7;
        } else if (isSharedCache) {
            priority = 6;
        }
        return priority;
    }

    /**
     * Passes freeBackup false, so a winning loader is always taken out of its pool.
     */
    public static AdLoader findCachedLoader(
            String source, AdWorker worker, AdLoader currentLoader, boolean throwToOtherNet) {
        return findCachedLoader(source, worker, currentLoader, throwToOtherNet, false);
    }

    /**
     * Returns null when no pool yields a loader, when the winner is the current loader itself, or
     * when the current loader keeps its place by ecpm or by priority. Otherwise it returns the
     * winner.
     */
    public static AdLoader findCachedLoader(
            String source, AdWorker worker, AdLoader currentLoader, boolean throwToOtherNet, boolean freeBackup) {
        // With no current loader the reference price is -1. A winner then loses only if its ecpm
        // is below -1, and the tie branch cannot reject it because getCachePriority(null) is -1.
        double currEcpm = (currentLoader == null) ? -1 : currentLoader.getEcpm();

        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(source);
        // Each pool is searched with its own key from the worker, so the four lookups can target
        // different slots.
        String effectivePosId = worker.getNormalPoolKey();
        String positionTypeStr2 = worker.getHighEcpmPoolKey();
        String positionTypeString = worker.getSharedPoolKey();
        String bottomPositionType = worker.getBottomPoolKey();
        String logTagValue = worker.getLogTag();

        AdLoader highAdLoader = null;
        AdLoader normalAdLoader = null;
        AdLoader sharedAdLoader = null;
        AdLoader bottomAdLoader = null;

        boolean useHighEcpm = HighEcpmPoolSwitch.getInstance().isEnableHighEcpmPool(source, positionConfigBean);
        if (useHighEcpm) {
            Logger4.e(logTagValue, "支持从高价广告池获取广告", 2);
            highAdLoader =
                    AdCachePool.getHighEcpmPool()
                            .getHighEcpmCacheAd(positionTypeStr2, currentLoader, throwToOtherNet, true);
            if (highAdLoader != null) {
                Logger4.d(logTagValue, "高价广告池中查询广告 " + highAdLoader.getPositionId());
                Logger4.d(logTagValue, "高价广告池中查询广告ECPM " + highAdLoader.getEcpm());
            } else {
                Logger4.e(logTagValue, "高价广告池无缓存广告", 2);
            }
        } else {
            Logger4.d(logTagValue, "不支持从高价广告池查询广告");
        }

        // The shared pool is gated by a global strategy switch rather than by this position's
        // config.
        if (AdConfigManager2.isOpenStrategy()) {
            Logger4.e(logTagValue, "支持从共享广告池中查询广告", 2);
            sharedAdLoader =
                    AdCachePool.getSharedPool()
                            .getSharedCacheAd(
                                    positionTypeString,
                                    source,
                                    worker.getVAdPosId(),
                                    currentLoader,
                                    throwToOtherNet,
                                    true);
            if (sharedAdLoader != null) {
                Logger4.d(logTagValue, "共享广告池中查询广告 " + sharedAdLoader.getPositionId());
                Logger4.d(logTagValue, "共享广告池中查询广告ECPM " + sharedAdLoader.getEcpm());
            } else {
                Logger4.e(logTagValue, "共享广告池无缓存广告", 2);
            }
        } else {
            Logger4.d(logTagValue, "不支持从共享广告池查询广告");
        }

        // A missing position config disables the normal pool, just as an explicit cache-off
        // setting does.
        if (positionConfigBean == null || !positionConfigBean.isEnableCache()) {
            Logger4.d(logTagValue, "广告池配置不支持缓存，不从普通缓存池获取广告");
        } else {
            Logger4.e(logTagValue, "支持从普通广告池配置支持缓存", 2);
            normalAdLoader =
                    AdCachePool.getNormalPool()
                            .obtainLoader(effectivePosId, currentLoader, throwToOtherNet, true);
            if (normalAdLoader != null) {
                Logger4.d(logTagValue, "普通广告池中查询广告 " + normalAdLoader.getPositionId());
                Logger4.d(logTagValue, "普通广告池中查询广告ECPM " + normalAdLoader.getEcpm());
            } else {
                Logger4.e(logTagValue, "普通广告池无缓存广告", 2);
            }
        }

        boolean useBottomPool =
                BottomAdPoolManager.getInstance().shouldUseBottomPool(source, positionConfigBean);
        if (useBottomPool) {
            Logger4.e(logTagValue, "支持从兜底广告池查询广告", 2);
            bottomAdLoader =
                    AdCachePool.getBottomPool()
                            .obtainLoader(bottomPositionType, currentLoader, throwToOtherNet);
            if (bottomAdLoader != null) {
                Logger4.d(logTagValue, "兜底广告池中查询广告 " + bottomAdLoader.getPositionId());
                Logger4.d(logTagValue, "兜底广告池中查询广告ECPM " + bottomAdLoader.getEcpm());
            } else {
                Logger4.e(logTagValue, "兜底广告池无缓存广告", 2);
            }
        } else {
            Logger4.d(logTagValue, "不支持从兜底广告池查询广告");
        }

        // The fold order sets tie precedence: normal beats high, high beats bottom, and bottom
        // beats shared at equal ecpm.
        AdLoader maxLoader = null;
        maxLoader = pickHigherEcpm(maxLoader, normalAdLoader);
        maxLoader = pickHigherEcpm(maxLoader, highAdLoader);
        maxLoader = pickHigherEcpm(maxLoader, bottomAdLoader);
        maxLoader = pickHigherEcpm(maxLoader, sharedAdLoader);

        if (maxLoader != null) {
            // Compared by identity; the current loader came back from a pool, so there is nothing
            // to swap.
            if (maxLoader == currentLoader) {
                Logger4.d(logTagValue, "最终加载的缓存广告位就是当前广告自己，不需要再做处理");
                return null;
            }
            double maxLoaderEcpm = maxLoader.getEcpm();
            Logger4.d(
                    logTagValue,
                    "胜出的缓存广告位 "
                            + maxLoader.getSceneId()
                            + " - "
                            + maxLoader.getPositionId()
                            + ", ecpm: "
                            + maxLoaderEcpm);
            // When the current loader is interval-limited and throwToOtherNet is set, the price
            // check is skipped. Example: winner 3.0, current 5.0 but limited, so the winner is
            // used.
            if (throwToOtherNet && currentLoader != null && AdShowIntervalChecker.isIntervalLimited(currentLoader)) {
                Logger4.d(
                        logTagValue,
                        "考虑到相对高价的缓存都处于展示时间限制中，最终使用低价的缓存广告位ecpm: "
                                + maxLoaderEcpm);
            } else if (maxLoaderEcpm < currEcpm) {
                Logger4.d(
                        logTagValue,
                        "最终加载的缓存广告位ecpm: "
                                + maxLoaderEcpm
                                + " 小于当前使用的广告ecpm: "
                                + currEcpm
                                + ",不使用缓存");
                return null;
            } else if (maxLoaderEcpm == currEcpm) {
                int maxCachePriority = getCachePriority(maxLoader);
                if (getCachePriority(currentLoader) >= maxCachePriority) {
                    Logger4.d(
                            logTagValue,
                            "Ecpm相同："
                                    + maxLoaderEcpm
                                    + "，缓存池广告位["
                                    + maxLoader.getPositionId()
                                    + "]优先级低于当前使用的广告["
                                    + currentLoader.getPositionId()
                                    + "], 不使用缓存");
                    return null;
                }
            }
            // With freeBackup the winner stays in its pool, so a later call can return the same
            // loader again.
            if (!freeBackup) {
                maxLoader.removeFromCache();
            }
            return maxLoader;
        }
        return null;
    }

    /**
     * Each pool returns an array whose element 0 is logged as that pool's representative. The
     * elements of all four arrays are merged into one ordered set, and first() is taken as the
     * winner. Slot 0 of the result holds the replacement or null, and slot 1 holds a backup or
     * null.
     */
    public static AdLoader[] findBestCachedLoaders(
            String source, AdWorker worker, AdLoader currentLoader, boolean throwToOtherNet, boolean freeBackup) {
        double currEcpm = (currentLoader == null) ? -1 : currentLoader.getEcpm();

        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(source);
        String effectivePosId = worker.getNormalPoolKey();
        String positionTypeStr2 = worker.getHighEcpmPoolKey();
        String positionTypeString = worker.getSharedPoolKey();
        String bottomPositionType = worker.getBottomPoolKey();
        String logTagValue = worker.getLogTag();

        AdLoader highAdLoader = null;
        AdLoader normalAdLoader = null;
        AdLoader sharedAdLoader = null;
        AdLoader bottomAdLoader = null;
        AdLoader[] highEcpmLoaders = null;
        AdLoader[] sharedLoaders = null;
        AdLoader[] bottomLoaders = null;
        AdLoader[] normalLoaders = null;

        boolean useHighEcpm = HighEcpmPoolSwitch.getInstance().isEnableHighEcpmPool(source, positionConfigBean);
        if (useHighEcpm) {
            Logger4.e(logTagValue, "支持从高价广告池获取广告", 2);
            highEcpmLoaders =
                    AdCachePool.getHighEcpmPool()
                            .getHighEcpmCacheAds(positionTypeStr2, currentLoader, throwToOtherNet);
            // An array whose first element is null counts as an empty pool for logging, but its
            // other elements are still merged below.
            if (highEcpmLoaders != null && highEcpmLoaders[0] != null) {
                highAdLoader = highEcpmLoaders[0];
                Logger4.d(logTagValue, "高价广告池中查询广告 " + highAdLoader.getPositionId());
                Logger4.d(logTagValue, "高价广告池中查询广告ECPM " + highAdLoader.getEcpm());
            } else {
                Logger4.e(logTagValue, "高价广告池无缓存广告", 2);
            }
        } else {
            Logger4.d(logTagValue, "不支持从高价广告池查询广告");
        }

        if (AdConfigManager2.isOpenStrategy()) {
            Logger4.e(logTagValue, "支持从共享广告池中查询广告", 2);
            sharedLoaders =
                    AdCachePool.getSharedPool()
                            .getSharedCacheAds(positionTypeString, source, worker.getVAdPosId(), currentLoader, throwToOtherNet);
            if (sharedLoaders != null && sharedLoaders[0] != null) {
                sharedAdLoader = sharedLoaders[0];
                Logger4.d(logTagValue, "共享广告池中查询广告 " + sharedAdLoader.getPositionId());
                Logger4.d(logTagValue, "共享广告池中查询广告ECPM " + sharedAdLoader.getEcpm());
            } else {
                Logger4.e(logTagValue, "共享广告池无缓存广告", 2);
            }
        } else {
            Logger4.d(logTagValue, "不支持从共享广告池查询广告");
        }

        if (positionConfigBean == null || !positionConfigBean.isEnableCache()) {
            Logger4.d(logTagValue, "广告池配置不支持缓存，不从普通缓存池获取广告");
        } else {
            Logger4.e(logTagValue, "支持从普通广告池配置支持缓存", 2);
            normalLoaders =
                    AdCachePool.getNormalPool()
                            .getLoaders(effectivePosId, currentLoader, throwToOtherNet);
            if (normalLoaders != null && normalLoaders[0] != null) {
                normalAdLoader = normalLoaders[0];
                Logger4.d(logTagValue, "普通广告池中查询广告 " + normalAdLoader.getPositionId());
                Logger4.d(logTagValue, "普通广告池中查询广告ECPM " + normalAdLoader.getEcpm());
            } else {
                Logger4.e(logTagValue, "普通广告池无缓存广告", 2);
            }
        }

        boolean useBottomPool =
                BottomAdPoolManager.getInstance().shouldUseBottomPool(source, positionConfigBean);
        if (useBottomPool) {
            Logger4.e(logTagValue, "支持从兜底广告池中查询广告", 2);
            bottomLoaders =
                    AdCachePool.getBottomPool()
                            .getLoaders(bottomPositionType, currentLoader, throwToOtherNet);
            if (bottomLoaders != null && bottomLoaders[0] != null) {
                bottomAdLoader = bottomLoaders[0];
                Logger4.d(logTagValue, "兜底广告池中查询广告 " + bottomAdLoader.getPositionId());
                Logger4.d(logTagValue, "兜底广告池中查询广告ECPM " + bottomAdLoader.getEcpm());
            } else {
                Logger4.e(logTagValue, "兜底广告池无缓存广告", 2);
            }
        } else {
            Logger4.d(logTagValue, "不支持从兜底广告池查询广告");
        }

        // The order, and which candidates count as duplicates, come from CacheCandidate's
        // comparison; first() is read as the best.
        NavigableSet<CacheCandidate> candidates = new java.util.TreeSet<>();
        addLoaders(candidates, normalLoaders);
        addLoaders(candidates, highEcpmLoaders);
        addLoaders(candidates, bottomLoaders);
        addLoaders(candidates, sharedLoaders);

        CacheCandidate bestFirst = candidates.isEmpty() ? null : candidates.first();
        AdLoader maxLoader = null;
        if (bestFirst != null) {
            maxLoader = bestFirst.adLoader;
        }

        // The current loader is added only after the winner is read, so it can become the backup
        // but cannot be first() here.
        addLoaders(candidates, currentLoader);
        AdLoader[] result = new AdLoader[2];

        // Backup candidate: the next loader that is not priced above the best one and does not clash with it.
        AdLoader secondLoader = null;
        // Walks the set in order and skips the winner, anything priced above it, and anything
        // isSameAd reports as the same ad. The first candidate left becomes the backup. A size
        // above 1 is needed because the set holds the winner too.
        if (bestFirst != null && candidates.size() > 1) {
            for (CacheCandidate candidate : candidates) {
                if (candidate == null || bestFirst.equals(candidate)) {
                    continue;
                }
                if (bestFirst.adLoader != null && candidate.adLoader != null
                        && bestFirst.adLoader.getEcpm() < candidate.adLoader.getEcpm()) {
                    continue;
                }
                if (MeteorCacheHelper.isSameAd(logTagValue, bestFirst.adLoader, candidate.adLoader)) {
                    continue;
                }
                secondLoader = candidate.adLoader;
                break;
            }
        }
        // The backup is set before the decision branches, which may replace it with the rejected
        // winner.
        result[1] = secondLoader;

        if (maxLoader != null) {
            if (maxLoader == currentLoader) {
                Logger4.d(logTagValue, "最终加载的缓存广告位就是当前广告自己，不需要再做处理");
                // Slot 0 stays null, but the computed backup is still returned.
                return result;
            }
            double maxLoaderEcpm = maxLoader.getEcpm();
            Logger4.d(
                    logTagValue,
                    "胜出的缓存广告位 "
                            + maxLoader.getSceneId()
                            + " - "
                            + maxLoader.getPositionId()
                            + ", ecpm: "
                            + maxLoaderEcpm);
            if (throwToOtherNet && currentLoader != null && AdShowIntervalChecker.isIntervalLimited(currentLoader)) {
                Logger4.d(
                        logTagValue,
                        "考虑到相对高价的缓存都处于展示时间限制中，最终使用低价的缓存广告位ecpm: "
                                + maxLoaderEcpm);
            } else if (maxLoaderEcpm < currEcpm) {
                Logger4.d(
                        logTagValue,
                        "胜出的缓存广告位ecpm: "
                                + maxLoaderEcpm
                                + " 小于当前使用的广告ecpm: "
                                + currEcpm
                                + ", 不使用缓存");
                // A winner that loses on price is offered as the backup instead, unless it is the
                // same ad as the current loader. In that case the earlier backup is kept.
                if (MeteorCacheHelper.isSameAd(logTagValue, currentLoader, maxLoader)) {
                    return result;
                }
                result[1] = maxLoader;
                return result;
            } else if (maxLoaderEcpm == currEcpm) {
                int maxCachePriority = getCachePriority(maxLoader);
                if (getCachePriority(currentLoader) >= maxCachePriority) {
                    Logger4.d(
                            logTagValue,
                            "Ecpm相同："
                                    + maxLoaderEcpm
                                    + "，缓存池广告位["
                                    + maxLoader.getPositionId()
                                    + "]优先级低于当前使用的广告["
                                    + currentLoader.getPositionId()
                                    + "], 继续使用原来的广告");
                    // Same rule as the price case: a winner that loses the tie becomes the backup
                    // unless it matches the current ad.
                    if (MeteorCacheHelper.isSameAd(logTagValue, currentLoader, maxLoader)) {
                        return result;
                    }
                    result[1] = maxLoader;
                    return result;
                }
            }
            // Only a loader placed in slot 0 is removed; a backup in slot 1 is always left in its
            // pool.
            if (!freeBackup) {
                maxLoader.removeFromCache();
            }
            result[0] = maxLoader;
        }
        return result;
    }

    /**
     * Copies each entry's loader into a CacheItem in set iteration order, and a null or empty set
     * adds nothing.
     */
    private static void addCacheCandidates(List<CacheItem> list, Set<CacheEntry> set) {
        if (set == null || set.size() == 0) {
            return;
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            CacheEntry entry = (CacheEntry) it.next();
            list.add(new CacheItem(entry.loader));
        }
    }

    /**
     * Gathers entries from the same four pools under the same gates as the selectors. The normal
     * pool is keyed by the resolved virtual id, and the other three are keyed by poolTypeFilter.
     */
    public static List<CacheItem> getCacheList(@NonNull String positionId, int poolTypeFilter) {
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(positionId);

        // The virtual position id is looked up from AdPosIdManager when the position config gives
        // none. The raw positionId is used when no virtual id exists.
        String vAdPositionId = positionConfigBean != null ? positionConfigBean.getVAdPosId() : null;
        if (TextUtils.isEmpty(vAdPositionId)) {
            vAdPositionId = AdPosIdManager.getInstance().getVirtualPosId(positionId);
        }
        // Example: the config has no virtual id and AdPosIdManager returns none, so the normal
        // pool is keyed by positionId. vAdPositionId stays empty, however, and the shared filter
        // below then matches by scene id only.
        String vAdPosId = TextUtils.isEmpty(vAdPositionId) ? positionId : vAdPositionId;

        // All three pool keys are the same decimal string; a filter of 3 gives "3" for the
        // high-ecpm, shared and bottom pools.
        String positionTypeStr2 = String.valueOf(poolTypeFilter);
        String positionTypeString = String.valueOf(poolTypeFilter);
        String positionTypeString2 = String.valueOf(poolTypeFilter);

        List<CacheItem> list = new ArrayList<>();
        boolean useHighEcpm = HighEcpmPoolSwitch.getInstance().isEnableHighEcpmPool(positionId, positionConfigBean);
        boolean useSharedPool = AdConfigManager2.isOpenStrategy();
        boolean useNormalPool =
                positionConfigBean != null && positionConfigBean.isEnableCache();
        boolean useBottomPool =
                BottomAdPoolManager.getInstance().shouldUseBottomPool(positionId, positionConfigBean);

        if (useNormalPool) {
            addCacheCandidates(list, AdCachePool.getNormalPool().getCacheSet(vAdPosId, true));
        }
        if (useHighEcpm) {
            addCacheCandidates(
                    list, AdCachePool.getHighEcpmPool().getCacheSet(positionTypeStr2, true));
        }
        if (useBottomPool) {
            addCacheCandidates(
                    list, AdCachePool.getBottomPool().getCacheSet(positionTypeString2, true));
        }
        if (useSharedPool) {
            Set<CacheEntry> entries =
                    AdCachePool.getSharedPool().getCacheSet(positionTypeString, true);
            // Filtering happens only when isNotUsingSharePool is true for this position. It
            // removes entries through the iterator of the set getCacheSet returned.
            if (entries != null
                    && AdConfigManager2.getInstance().isNotUsingSharePool(positionId)) {
                // Keep only shared entries that belong to this position or its virtual position.
                Iterator<CacheEntry> it = entries.iterator();
                while (it.hasNext()) {
                    AdLoader loader = it.next().loader;
                    // Example: positionId "A" with virtual id "V" keeps a loader whose scene id is
                    // "A" or whose virtual id is "V", and drops all others.
                    boolean matchByPosId =
                            !TextUtils.isEmpty(loader.getSceneId())
                                    && loader.getSceneId().equals(positionId);
                    boolean matchByVPos =
                            !TextUtils.isEmpty(vAdPositionId)
                                    && !TextUtils.isEmpty(loader.getVaPosId())
                                    && loader.getVaPosId().equals(vAdPositionId);
                    if (!matchByPosId && !matchByVPos) {
                        it.remove();
                    }
                }
            }
            addCacheCandidates(list, entries);
        }
        // The order of the returned list comes only from CacheItemComparator, not from which pool
        // an entry came from.
        Collections.sort(list, new CacheItemComparator());
        return list;
    }
}
