/*
 * Supports the meteor ad source in two ways: correcting the price a meteor ad reports back, and
 * pre-caching meteor ads. Static state set from outside (the in/out cache counts and the price-fix
 * type) gates both paths. correctCallbackPrice handles a meteor loader in load mode that still
 * needs a fix by calling fixPriceWithBackup. That method finds a second price in the worker's
 * cache pool and temp pool and sets the callback eCPM from it. The loader is then cached if the
 * counts allow. processCacheQueue passes up to the in- or out-count of usable entries to
 * startCaching, which acts only on meteor loaders.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class MeteorCacheHelper {
    private static final String LOG_TAG = "MeteorHelper";
    public static final int FLAG_IN = 0;
    public static final int FLAG_OUT = 0;
    /**
     * -1 in both counts means caching is closed; see isCacheClosed.
     */
    private static final int UNSET = -1;
    private static final int DEFAULT_TYPE = 0;
    /**
     * Both counts start at 0, so until setCacheCounts runs, isCacheExhausted is true and neither
     * processCacheQueue nor correctCallbackPrice starts caching.
     */
    private static final AtomicInteger inCacheCount = new AtomicInteger(0);
    private static final AtomicInteger outCacheCount = new AtomicInteger(0);
    /**
     * Null until setPriceFixType is first called; isPriceFixEnabled and isPriceFixTypeTwo treat
     * null as off.
     */
    private static AtomicInteger priceFixType = null;

    static {
        LogTags.register("ygsdk_MeteorHelper", 2);
    }


    /**
     * Returns true only when price fixing is on, the source is a non-replaced meteor loader and
     * the alternative is one too. That tells fixPriceWithBackup to skip the alternative as a
     * second-price candidate. Every other combination gives false, including a null alternative or
     * a null source. tag only labels debug logs.
     */
    public static boolean isAlternativeNonMeteor(String tag, AdLoader sourceLoader, AdLoader alternativeLoader) {
        // 如果当前是非替换流星盘广告，且开启了价格修正
        if (isPriceFixEnabled() && sourceLoader != null && sourceLoader.getSource() != null
                && "meteor".equals(sourceLoader.getSource().getSourceType()) && !sourceLoader.isReplaced()) {

            if (alternativeLoader == null || alternativeLoader.getSource() == null) {
                return false;
            }

            String sourceName = alternativeLoader.getSource().getSourceType();
            // 一价也是非替换流星盘广告
            if ("meteor".equals(sourceName) && !alternativeLoader.isReplaced()) {
                if(AdSdk.isDebugMode()) {
                    Logger4.log(tag, "流星盘价格修正：一价是非替换流星盘，当前AdLoader是非替换流星盘，继续查找下一个非流星盘广告");
                }
                return true;
            } else {
                if(AdSdk.isDebugMode()) {
                    Logger4.log(tag, "流星盘价格修正：一价是非替换流星盘，当前AdLoader是" + sourceName);
                }
                return false;
            }
        }
        return false;
    }


    /**
     * 两个广告是否为同一条广告：同一个加载器，或请求号与代码位都相同（同一次填充的素材）。
     */
    public static boolean isSameAd(String tag, AdLoader first, AdLoader second) {
        // Two loaders are the same ad when they are the same object, or when first's request ID
        // and position ID are non-null and equal to second's. A null ID on first makes them
        // different even if second's is null too.
        if (first == null || second == null) {
            return false;
        }
        if (first == second) {
            return true;
        }
        boolean same = first.getRequestId() != null && first.getRequestId().equals(second.getRequestId())
                && first.getPositionId() != null && first.getPositionId().equals(second.getPositionId());
        if (same && AdSdk.isDebugMode()) {
            Logger4.log(tag, "同一条广告：代码位 " + first.getPositionId() + "，请求号 " + first.getRequestId());
        }
        return same;
    }

    public static boolean isPriceFixTypeTwo() {
        return priceFixType != null && priceFixType.get() == 2;
    }

    /**
     * Any positive type enables fixing, so type 2 is both enabled and recognised by
     * isPriceFixTypeTwo; 0 or a negative type disables it.
     */
    public static boolean isPriceFixEnabled() {
        return priceFixType != null && priceFixType.get() > 0;
    }

    /**
     * 设置缓存数量
     */
    public static void setCacheCounts(int inCount, int outCount) {
        inCacheCount.set(inCount);
        outCacheCount.set(outCount);
        if(AdSdk.isDebugMode()) {
            Logger4.log(LOG_TAG, "流星盘视频缓存模式：inCacheCount=" + inCacheCount.get() + ", outCacheCount=" + outCacheCount.get());
        }
    }

    public static void setPriceFixType(int type) {
        // The first call creates the holder with the value; later calls only overwrite it.
        if (priceFixType == null) {
            priceFixType = new AtomicInteger(type);
        }
        priceFixType.set(type);
        if(AdSdk.isDebugMode()) {
            Logger4.log(LOG_TAG, "流星盘价格修正类型=" + type);
        }
    }

    /**
     * 检查入池或出池数量是否有一个为0
     */
    public static boolean isCacheExhausted() {
        // Tests for 0 only, so the closed state (-1, -1) is not exhausted, which is why callers
        // check both conditions. A mixed state such as in=-1, out=3 passes both checks, and
        // processCacheQueue then stops for the in pool because -1 is below 1.
        return inCacheCount.get() == 0 || outCacheCount.get() == 0;
    }

    /**
     * 检查缓存是否已关闭
     */
    public static boolean isCacheClosed() {
        return inCacheCount.get() == UNSET && outCacheCount.get() == UNSET;
    }

    /**
     * pos counts only entries handed to startCaching, including ones it then rejects as
     * non-meteor. Example with checkCount 2 and queue [expired, meteor A, other-source B, meteor
     * C]: the expired entry is skipped without counting, A starts caching at pos 0, and B takes
     * pos 1 but is rejected. The loop then stops, so C is not cached. Order follows the Set's
     * iterator.
     */
    public static void processCacheQueue(Set<CacheEntry> cacheQueue, boolean isInPool) {
        if(cacheQueue == null || cacheQueue.size() < 1) {
            Logger4.log(LOG_TAG, "流星盘视频缓存：缓存池为空");
            return;
        }

        if(AdSdk.isDebugMode()) {
            Logger4.log(LOG_TAG, "流星盘视频缓存：当前缓存池 " + cacheQueue.toString());
        }

        // 检查缓存是否已关闭或数量为0
        if (isCacheClosed() || isCacheExhausted()) {
            if(AdSdk.isDebugMode()) {
                Logger4.log(LOG_TAG, "流星盘视频缓存：无需处理，inCache=" + inCacheCount.get() + ", outCache=" + outCacheCount.get());
            }
            return;
        }

        // 取入池或出池对应的检测数量
        int checkCount = isInPool ? inCacheCount.get() : outCacheCount.get();
        if(AdSdk.isDebugMode()) {
            Logger4.log(LOG_TAG, "流星盘视频缓存：缓存数量=" + checkCount + "，" + (isInPool ? "入池" : "出池"));
        }
        if (checkCount < 1) {
            if(AdSdk.isDebugMode()) {
                Logger4.log(LOG_TAG, "流星盘视频缓存：无需处理" + checkCount + "，" + (isInPool ? "入池" : "出池"));
            }
            return;
        }

        int pos = 0;
        for (CacheEntry entry : cacheQueue) {
            if (entry == null || entry.isExpired()) {
                if(AdSdk.isDebugMode()) {
                    Logger4.log(LOG_TAG, "流星盘视频缓存：" + pos + ">>缓存为空或已过期=" + (entry != null ? entry.toString() : "null"));
                }
                continue;
            }
            AdLoader loader = entry.loader;
            if (loader == null || loader.isShown()) {
                if(AdSdk.isDebugMode()) {
                    Logger4.log(LOG_TAG, "流星盘视频缓存：" + pos + ">>AdLoader为空或已展示");
                }
                continue;
            }
            if(AdSdk.isDebugMode()) {
                logLoaderInfo("流星盘视频缓存：AdLoader信息", loader, loader.getSessionId());
            }
            startCaching(loader, pos);
            // 只处理检测数量以内的广告
            if (++pos >= checkCount) {
                if(AdSdk.isDebugMode()) {
                    Logger4.log(LOG_TAG, "流星盘视频缓存：已达检测数量，结束");
                }
                break; // 达到检测数量上限
            }
        }

        if(AdSdk.isDebugMode()) {
            Logger4.log(LOG_TAG, "流星盘视频缓存：本次检测结束");
        }
    }

    /**
     * 开始缓存
     *
     * @param loader 广告加载器
     */
    public static void startCaching(AdLoader loader, int pos) {
        // Repeats the null and shown checks so that callers other than processCacheQueue are
        // guarded too; only loaders whose source type is "meteor" reach startCache.
        if (loader == null || loader.isShown() || loader.getSource() == null) {
            if(AdSdk.isDebugMode()) {
                Logger4.log(LOG_TAG, "流星盘视频缓存：" + pos + ">>AdLoader为空或已展示或Source为空");
            }
            return;
        }
        if(!"meteor".equals(loader.getSource().getSourceType())) {
            if(AdSdk.isDebugMode()) {
                Logger4.log(LOG_TAG, "流星盘视频缓存：" + pos + ">>非流星盘广告，sourceId=" + loader.getSource().getSourceType());
            }
            return;
        }

        if(AdSdk.isDebugMode()) {
            Logger4.log(LOG_TAG, "流星盘视频缓存：" + pos + ">>开始缓存...");
        }
        loader.startCache();
    }

    /**
     * 修正回调价格
     *
     * @param worker    当前加载器
     * @param callbackLoader 当前回调的流星盘广告
     */
    public static void correctCallbackPrice(AdWorker worker, AdLoader callbackLoader) {
        // Non-meteor loaders are ignored entirely, including the caching step below.
        if (callbackLoader == null || callbackLoader.getSource() == null || !"meteor".equals(callbackLoader.getSource().getSourceType())) {
            return;
        }

        if (worker != null) {
            // Fixing happens only in load mode and only while needsCallbackPriceFix reports true.
            // A null worker skips fixing but still allows caching.
            if (worker.isLoadMode()) {
                // 实时加载模式，修正回调价
                if (callbackLoader.needsCallbackPriceFix()) {
                    fixPriceWithBackup(worker, callbackLoader);
                } else {
                    logLoaderInfo("当前回调的流星盘广告已修正回调价，不重复修正", callbackLoader, "");
                }
            } else {
                if(AdSdk.isDebugMode()) {
                    Logger4.log("ygsdk_AD_LOAD", "流星盘-非实时加载模式，无需修正回调价，loadNode=" + worker.isLoadMode());
                }
            }
        }

        // Runs whether or not a price was fixed; pos -1 marks this path in the logs.
        if (!isCacheClosed() && !isCacheExhausted()) {
            startCaching(callbackLoader, -1);
        }
    }

    /**
     * 使用二价修正价格
     *
     * @param mainLoader 主流星盘加载器
     */
    private static void fixPriceWithBackup(AdWorker worker, AdLoader mainLoader) {
        // Leaves the callback price unchanged when the worker is null, when the loader was
        // replaced, or when either pool's top eCPM is strictly higher than the loader's. Otherwise
        // it sets the price.
        if (worker == null) {
            return;
        }
        if (mainLoader.isReplaced()) {
            Logger4.log("ygsdk_AD_LOAD", "流星盘-当前回调的流星盘广告是已替换广告，无需修正ecpm");
            return;
        }
        String posId = worker.getPhysicalPosId();
        String sessionId = worker.getSessionId();
        logLoaderInfo("当前回调的流星盘", mainLoader, sessionId);

        AdLoader backupLoader = null;

        // 从缓存池中找
        AdLoader[] cachedLoaders = AdCacheSelector
                .findBestCachedLoaders(posId, worker
                        , null, true, true);
        // Index 1 may be null when the pool holds one loader; logLoaderInfo skips nulls, and the
        // chosen backup may then be null.
        if (cachedLoaders != null && cachedLoaders[0] != null) {
            logLoaderInfo("缓存池最高", cachedLoaders[0], sessionId);
            logLoaderInfo("缓存池二高", cachedLoaders[1], sessionId);

            // Strictly greater: a pool top with equal eCPM does not stop the fix.
            if (cachedLoaders[0].getEcpm() > mainLoader.getEcpm()) {
                Logger4.log("ygsdk_AD_LOAD", "流星盘-当前回调的流星盘广告ecpm低于缓存池最高的，无需修正ecpm");
                return;
            }
            // 一价是回调广告本身或非替换流星盘，取下一个作为二价
            if (cachedLoaders[0].equals(mainLoader) || isAlternativeNonMeteor("一价与回调比较", mainLoader, cachedLoaders[0])) {
                backupLoader = cachedLoaders[1]; // 缓存池二高
            } else {
                backupLoader = cachedLoaders[0]; // 缓存池最高
            }
            logLoaderInfo("缓存池比较后二价", cachedLoaders[1], sessionId);
        }

        // 从临时池中找
        if (worker.getTempPool() instanceof NormalPool) {
            NormalPool cachePool = (NormalPool) worker.getTempPool();
            AdLoader[] tempLoaders = cachePool.getLoaders(worker.getCacheKey(), null, true);
            if (tempLoaders != null && tempLoaders[0] != null) {
                logLoaderInfo("临时池最高", tempLoaders[0], sessionId);
                logLoaderInfo("临时池二高", tempLoaders[1], sessionId);

                if (tempLoaders[0].getEcpm() > mainLoader.getEcpm()) {
                    Logger4.log("ygsdk_AD_LOAD", "流星盘-当前回调的流星盘广告ecpm低于临时池最高的，无需修正ecpm");
                    return;
                }

                // 一价是回调广告本身或非替换流星盘，取下一个作为二价
                if (tempLoaders[0].equals(mainLoader)) {
                    // A temp-pool candidate replaces the cache-pool one only when its eCPM is
                    // strictly higher, so the higher-eCPM candidate of the two pools wins.
                    if (tempLoaders[1] != null && (backupLoader == null || backupLoader.getEcpm() < tempLoaders[1].getEcpm())) {
                        backupLoader = tempLoaders[1];  // 临时池二高
                    }
                } else if(backupLoader == null || backupLoader.getEcpm() < tempLoaders[0].getEcpm()) {
                    if(isAlternativeNonMeteor("一价与回调比较", mainLoader, tempLoaders[0])) {
                        // tempLoaders[1] may be null here; it replaces an earlier backup from
                        // the cache pool only when present and higher.
                        if (tempLoaders[1] != null && (backupLoader == null || backupLoader.getEcpm() < tempLoaders[1].getEcpm())) {
                            backupLoader = tempLoaders[1]; // 临时池二高
                        }
                    } else {
                        backupLoader = tempLoaders[0]; // 临时池最高
                    }

                }
            }
        }

        logLoaderInfo("最终二价", backupLoader, sessionId);
        if (backupLoader == null) {
            // 无二价，修正为当前广告价格
            Logger4.log("ygsdk_AD_LOAD", "流星盘-无二价AdLoader，回调价修正为自身出价" + mainLoader.getEcpm());
            // With no backup, the loader reports its own eCPM.
            mainLoader.setMeteorCallbackEcpm(mainLoader.getEcpm());
        } else {
            // 有二价，修正为二价+1.00
            double fixedPrice = BigDecimal.valueOf(backupLoader.getBidPrice()).add(BigDecimal.valueOf(1.0)).doubleValue();
            double finalPrice = Math.min(mainLoader.getEcpm(), fixedPrice);
            Logger4.log("ygsdk_AD_LOAD", "流星盘-有二价AdLoader，回调价修正为" + finalPrice);
            mainLoader.setMeteorCallbackEcpm(finalPrice);
        }
    }



    /**
     * Debug-only dump of a loader's source and price fields; null loaders are skipped silently.
     */
    private static void logLoaderInfo(String tag, AdLoader loader, String sessionId) {
        if (loader == null) {
            return;
        }
        if(AdSdk.isDebugMode()) {
            Logger4.log("ygsdk_AD_LOAD", "流星盘-" + tag
                    + ", source=" + (loader.getSource() != null ? loader.getSource().getSourceType() : "null")
                    + ", ecpm=" + loader.getEcpm()
                    + ", meteorCallbackEcpm=" + loader.getMeteorCallbackEcpm()
                    + ", adPosId=" + loader.getSceneId()
                    + ", adPositionId=" + loader.getPositionId()
                    + ", vPosId=" + loader.getVaPosId()
                    + ", isBid=" + loader.isBidding()
                    + ", sessionId=" + loader.getSessionId()
                    + ", workerSessionId=" + sessionId);
        }
    }
}
