/*
 * Keeps a fallback ad pool filled up to per-type minimums set in its config. start() builds a work
 * list from the current config, and fillPool walks it one item at a time. fillFirstAd either skips
 * an item whose type is already covered, or starts an AdWorker fill whose success or failure
 * callback resumes the walk with the rest of the list. When the list is empty, checkFillComplete
 * rechecks the configured types and schedules a 30-second delayed refresh until the retry limit is
 * hit. The isLoading and hasPendingRequest flags stop start() from opening a second walk or
 * overlapping a pending retry.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 兜底广告加载管理类
 */
public class BottomAdPoolManager {

    /**
     * 兜底广告请求失败默认重试次数
     */
    private static final int DEFAULT_RETRY_LIMIT = 2;
    /**
     * 兜底池缓存不足时的重试延时
     */
    private static final int RETRY_DELAY_MS = 30 * 1000;  // 延时的毫秒数

    /**
     * LOG标签
     */
    private static final String LOG_TAG = "ygsdk_AD_HIGH_ECPM";

    /**
     * Created eagerly, and the constructor is private, so getInstance is the only way to reach the
     * manager.
     */
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    public static final int DEFAULT_PRIORITY = 2;

    /**
     * 当前的兜底广告池配置
     */
    private BottomAdPoolConfig bottomAdPoolConfig;

    /**
     * 请求兜底广告加载的连续重试次数
     */
    private final AtomicInteger requestLoadRetryCount = new AtomicInteger(0);

    /**
     * 当前配置的兜底广告池所有的广告类型
     */
    private final Set<Integer> positionTypes = new HashSet<>();

    /**
     * 兜底广告请求失败默认重试次数:默认是2次
     */
    private int maxRetryTimes = DEFAULT_RETRY_LIMIT;

    /**
     * Per-type count of fill requests started but not yet answered, keyed by the type number as a
     * string; it is read and written only under cacheLock.
     */
    private final Map<String, Integer> cacheCounts = new HashMap<>();

    /**
     * 锁对象
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /**
     * 是否已有延时请求任务在执行
     */
    private boolean hasPendingRequest = false;

    /**
     * 是否正在进行加载
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);


    private BottomAdPoolManager() {
    }

    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * 获取缓存列表里的缓存数量
     *
     * @param type 类型
     */
    private int getCacheCount(int type) {
        // Counts the loaders already held in the fallback pool under the type's string id; this is
        // the real cache level that needsFill compares against the minimum.
        AdLoaderPool bottomAdPool = AdCachePool.getBottomPool(); // 兜底广告池
        String bottomPoolId = String.valueOf(type);
        return bottomAdPool.getLoaderCount(bottomPoolId, false);
    }

    /**
     * 根据广告位类型获取最小缓存个数
     * 如果当前类型没有配置最小兜底缓存个数, 则返回默认0
     *
     * @param adPositionType 广告类型
     */
    private int getMinCacheCount(int adPositionType) {
        // Success items are searched first, so a type listed in both lists takes its success
        // minimum, and the first matching item wins.
        BottomAdPoolConfig config = bottomAdPoolConfig;
        if (config != null && config.poolConfigs != null) {
            List<BottomAdPoolConfig.SuccessPositionConfigItem> positionConfigItems = config.poolConfigs;
            for (BottomAdPoolConfig.SuccessPositionConfigItem positionConfigItem : positionConfigItems) {
                if (adPositionType == positionConfigItem.getAdPositionType()) {
                    int minCacheAdCount = positionConfigItem.minCacheAdCount;
                    Logger4.log(LOG_TAG, "广告类型[" + adPositionType + "]配置的最小兜底缓存个数为：" + minCacheAdCount, 2);
                    return minCacheAdCount;
                }

            }
        }

        // 对于兜底池配置异常的情况, 直接返回0
        BottomAdPoolConfig errorConfig = bottomAdPoolConfig;
        // A type found only among error items, or in neither list, gets a minimum of 0, which
        // makes needsFill false for any non-negative cache count.
        if (errorConfig != null && errorConfig.errorPoolConfigs != null) {
            List<BottomAdPoolConfig.ErrorPositionConfigItem> positionConfigItems = errorConfig.errorPoolConfigs;
            for (BottomAdPoolConfig.ErrorPositionConfigItem positionConfigItem : positionConfigItems) {
                if (adPositionType == positionConfigItem.getAdPositionType()) {
                    String poolId = positionConfigItem.getAdPoolId();
                    String errorMsg = positionConfigItem.errorMsg;
                    Logger4.warn(LOG_TAG, "兜底池[" + poolId + "]配置异常: "
                            + errorMsg + ", 返回个数0，不触发该兜底广告位");
                    return 0;
                }

            }
        }
        Logger4.debug(LOG_TAG, "广告类型[" + adPositionType + "]没有配置最小兜底缓存个数, 返回个数0，不触发该兜底广告位");
        return 0;
    }


    /**
     * 关键逻辑1：检查当前类型需要加载的缓存个数是否达标
     */
    private boolean needsFill(int adPositionType) {
        int currentCacheCount = getCacheCount(adPositionType);
        int minCount = getMinCacheCount(adPositionType);
        // Example: 1 cached loader against a minimum of 3 gives true; 3 cached against 3 gives
        // false.
        boolean need = currentCacheCount < minCount;
        Logger4.debug(LOG_TAG, "兜底池缓存，类型【" + adPositionType + "】的缓存个数："
                + currentCacheCount + "，配置的最小缓存个数为：" + minCount + "，是否需要填充：" + need);
        return need;
    }

    /**
     * Compares the in-flight request count for this type, not the loaded cache, with the minimum,
     * and a missing key counts as 0. Example: with a minimum of 2 and two requests in flight it
     * returns true, so fillFirstAd does not start a third.
     */
    private boolean hasEnoughCache(String typeKey, int adPositionType) {
        try {
            // 读取计数
            cacheLock.readLock().lock();
            Integer count = cacheCounts.get(typeKey);
            boolean b = (count != null ? count : 0) >= getMinCacheCount(adPositionType);
            return b;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    private void incrementCount(String typeKey) {
        // 计数
        cacheLock.writeLock().lock();
        try {
            // The first increment for a key stores 1.
            Integer integer = cacheCounts.get(typeKey);
            int newValue = integer != null ? integer + 1 : 1;
            cacheCounts.put(typeKey, newValue);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    private void decrementCount(String typeKey) {
        cacheLock.writeLock().lock();
        try {
            // The unboxing relies on incrementCount having created this key, which fillFirstAd
            // does before it starts the request; Math.max keeps the count from going below 0.
            int newValue = Math.max(0, cacheCounts.get(typeKey) - 1);
            cacheCounts.put(typeKey, newValue);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    /**
     * 获取当前兜底广告池中包含的所有广告列表
     * <p>
     * 聚合成功的兜底广告列表 {@link BottomAdPoolConfig.SuccessPositionConfigItem} 和聚合失败的兜底广告列表 {@link BottomAdPoolConfig.ErrorPositionConfigItem}
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectPoolItems(BottomAdPoolConfig config) {
        // A fresh LinkedList is built on every call because fillFirstAd removes items from it as
        // the walk goes on; success items come before error items, so they are tried first.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> allPoolItems = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> positionConfigs = config.poolConfigs;
        if (positionConfigs != null && !positionConfigs.isEmpty()) {
            allPoolItems.addAll(positionConfigs);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPositionConfigs = config.errorPoolConfigs;
        if (errorPositionConfigs != null && !errorPositionConfigs.isEmpty()) {
            allPoolItems.addAll(errorPositionConfigs);
        }
        return allPoolItems;
    }

    /**
     * 核心逻辑：加载第一个广告
     */
    private void fillFirstAd(final List<BottomAdPoolConfig.BottomAdPoolConfigItem> sortedIds) {
        // 获取当前需要处理的广告组
        BottomAdPoolConfig.BottomAdPoolConfigItem configItem = sortedIds.get(0);
        // Only the head item is handled, and fillPool calls this only with a non-empty list, so
        // get(0) always finds an element.
        final int adPositionType = configItem.getAdPositionType();
        final String adPoolId = configItem.getAdPoolId();
        Logger4.debug(LOG_TAG, "检查是否开始兜底池广告：" + adPoolId + ", 类型：" + adPositionType);

        String typeKey = String.valueOf(adPositionType);
        boolean anyNeed = needsFill(adPositionType);
        // The in-flight check runs only when the cache is short, so the item is skipped if the
        // cache already meets the minimum or if enough requests are already running to cover it.
        boolean inCache = anyNeed && hasEnoughCache(typeKey, adPositionType);
        if (!anyNeed || inCache) {
            Logger4.info(LOG_TAG, "当前广告组在兜底"
                    + (anyNeed ? "正在填充中" : "缓存池已满足个数")
                    + "，不需要继续填充，物理广告位：" + adPoolId + "，广告类型：" + adPositionType);
            // 移除当前处理的广告组，递归调用fillPool，检查下个广告组
            sortedIds.remove(configItem);
            // The skip goes on at once with the rest of the list, so a run of covered items is
            // used up in one call chain.
            fillPool(sortedIds);
            return;
        }
        // Counted before the request starts, so a later item of the same type sees this request as
        // in flight.
        incrementCount(typeKey);
        AdPositionParams poolAdRequest = new AdPositionParams(adPoolId);
        AdWorker mAdWorker = new AdWorker(AdSdk.getApplication(), poolAdRequest, new AdWorkerParams(), new AdWorkerListener() {

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                // Both callbacks free the in-flight slot before resuming, whether the ad loaded or
                // not, so one failure does not stop the walk over the remaining items.
                decrementCount(typeKey);
                Logger4.info(LOG_TAG, "兜底广告加载失败，物理广告位：" + adPoolId + "，广告类型：" + adPositionType);

                // 递归调用fillPool，继续加载剩余广告位
                fillPool(sortedIds);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                decrementCount(typeKey);
                Logger4.info(LOG_TAG, "兜底广告加载成功，物理广告位：" + adPoolId + "，广告类型：" + adPositionType);

                // 递归调用fillPool，继续加载剩余广告位
                fillPool(sortedIds);
            }
        });
        mAdWorker.fillBottomPool(new BottomFillConfig(configItem));
        // The item is taken off the shared list after the request is handed to the worker; the
        // callbacks later pass this same list to fillPool.
        sortedIds.remove(configItem);
        Logger4.info(LOG_TAG, "开始填充兜底广告，物理广告位：" + adPoolId + "，广告类型：" + adPositionType);
    }

    /**
     * 根据配置加载兜底广告池
     *
     * @param sortedIds 所有兜底广告配置
     */
    private void fillPool(List<BottomAdPoolConfig.BottomAdPoolConfigItem> sortedIds) {
        // 如果加载列表为空, 不继续加载
        if (sortedIds == null || sortedIds.isEmpty()) {
            // Clearing isLoading before checkFillComplete lets a later start() open a new walk;
            // the check decides whether a delayed one is scheduled.
            isLoading.set(false);
            Logger4.debug(LOG_TAG, "兜底池加载完成");
            checkFillComplete(); // 检查填充是否完成
            return;
        }
        // 标识正在加载
        isLoading.set(true);

        // isLoading is set on every step, so start() refuses to run while any item's request is
        // still outstanding.
        fillFirstAd(sortedIds);
    }

    /**
     * 检查兜底广告池填充完成情况
     */
    private void checkFillComplete() {
        Logger4.debug(LOG_TAG, "开始检查兜底池缓存个数是否达标");
        boolean anyNeed = false;
        // 检查兜底广告池所有类型的广告是否加载完成
        for (Integer type : positionTypes) {
            // Only types from success items are checked, because parsePoolConfig fills
            // positionTypes from those items alone.
            boolean needType = needsFill(type);
            if (needType) {
                anyNeed = true;
            }
        }
        // 有类型缓存个数未达标时延时重试
        if (anyNeed) {
            // A shortfall in any one type triggers a delayed retry; the consecutive retry count is
            // cleared only when every checked type meets its minimum.
            retryDelayedFill();
        } else {
            Logger4.info(LOG_TAG, "兜底池广告填充完成," + " 并重置计数");
            // 都加载完成, 重置连续请求计数
            requestLoadRetryCount.set(0);
        }
    }

    /**
     * 重试填充兜底广告池
     */
    private void retryDelayedFill() {
        // Example with maxRetryTimes 2: the first shortfall makes the count 1 and schedules a
        // retry, and a second shortfall in a row makes it 2, which stops retrying and resets the
        // count, so only one delayed retry happens.
        int value = requestLoadRetryCount.incrementAndGet();
        if (value >= maxRetryTimes) {
            // 连续失败, 重置重试次数
            Logger4.warn(LOG_TAG, "连续延时填充兜底池次数达到上限："
                    + maxRetryTimes + "，暂停延时填充，并重置计数");
            requestLoadRetryCount.set(0);
        } else {
            // 开始延时再次加载
            scheduleDelayedFill(RETRY_DELAY_MS);
            Logger4.debug(LOG_TAG, "兜底池广告缓存数据不满足配置"
                    + "，延时30S再次重试，当前重试次数为：" + value + ", 最大重试次数为：" + maxRetryTimes);
        }
    }

    /**
     * 安排延时重试填充兜底广告任务
     *
     * @param delay 延时时间
     */
    private void scheduleDelayedFill(long delay) {
        // Set before scheduling so that start() ignores calls made while the delayed task is
        // waiting.
        hasPendingRequest = true;
        // 延时后执行加载兜底广告
        AdThreadRunner.runDelayed(this::onDelayedFillTimeout, delay);
        Logger4.debug(LOG_TAG, "延时填充兜底池任务已添加，延时："
                + delay / 1000 + "秒");
    }

    /**
     * 延时时间到，重新执行加载兜底广告
     */
    private void onDelayedFillTimeout() {
        // Cleared before refreshConfig; otherwise the start() it leads to would be refused as a
        // pending retry.
        hasPendingRequest = false;
        Logger4.debug(LOG_TAG, "延时任务开始工作，开始扫描兜底池");
        refreshConfig(); // 定时器到了, 直接刷新配置
    }

    /**
     * 开始加载兜底广告池
     */
    public void start() {
        // 兜底广告池配置为空，不启动兜底广告加载逻辑
        if (bottomAdPoolConfig == null) {
            Logger4.warn(LOG_TAG, "兜底池广告配置获取失败，无法启动");
            return;
        }
        // 判定如果有正在加载的广告，则不进行重复加载
        if (isLoading.get()) {
            Logger4.warn(LOG_TAG, "兜底池广告正在请求中，不需要重复启动");
            return;
        }

        // 判定如果有延时请求，则不进行重复请求
        if (hasPendingRequest) {
            Logger4.warn(LOG_TAG, "兜底池广告正在延时重试等待中，不需要重复启动");
            return;
        }

        // Each start gets its own work list, built from the config held at this moment.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems = collectPoolItems(bottomAdPoolConfig);
        if (!configItems.isEmpty()) {
            // 兜底广告池加载开始
            fillPool(configItems);
        } else {
            Logger4.warn(LOG_TAG, "未启用兜底池功能，配置兜底池列表为空");
        }
    }

    /**
     * 对 AdWorker 是否需要支持兜底池请求进行判断
     *
     * @param placementId    广告位ID
     * @param positionConfig 广告位配置
     * @return true: 表示开启兜底池
     * @return false: 表示关闭兜底池
     */
    public boolean shouldUseBottomPool(String placementId, PositionConfigBean positionConfig) {
        // 获取全局配置
        GlobalPoolConfig globalConfig = AdConfigCache.getGlobalConfig();
        // 判空
        if (positionConfig == null || globalConfig == null || globalConfig.poolFilters == null
                || globalConfig.poolFilters.size() == 0) {
            // A missing position config, or a global config with no filters, allows the fallback
            // pool.
            Logger4.warn(LOG_TAG, "全局配置没有兜底池过滤配置，默认开启兜底池");
            return true;
        }

        if (AdSdk.isDebugMode()) {
            // The full dump of the filters is built only in debug mode.
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("当前全局兜底池过滤配置为：");
            for (GlobalPoolConfig.PoolFilter filterItem : globalConfig.poolFilters) {
                logBuilder.append("类型【");
                logBuilder.append(filterItem.adPositionType);
                logBuilder.append("】:");
                if (filterItem.excludedPlacementIds != null) {
                    for (String c : filterItem.excludedPlacementIds) {
                        logBuilder.append(c).append(", ");
                    }
                }
                logBuilder.append("=======");
            }
            Logger4.debug(LOG_TAG, logBuilder.toString());
        }

        int adPositionType = positionConfig.getAdPositionType();

        // 如果当前广告类型没有配置过滤规则, 则视为支持兜底池
        for (GlobalPoolConfig.PoolFilter filterItem : globalConfig.poolFilters) {
            // The first filter whose type matches decides the answer, and a later filter for the
            // same type is never read.
            int adType = filterItem.adPositionType;
            if (adPositionType == adType) {
                if (filterItem.excludedPlacementIds == null
                        || filterItem.excludedPlacementIds.isEmpty()) {
                    Logger4.debug(LOG_TAG, "当前广告类型：" + adPositionType + ", 没有配置广告位过滤规则，视为支持兜底池");
                    return true;
                }

                // 如果当前广告位在过滤规则中, 则不使用兜底池
                boolean result = !filterItem.excludedPlacementIds.contains(placementId);
                // Example: with excluded ids a and b, placement a gets false and placement c gets
                // true.
                Logger4.debug(LOG_TAG, "检查当前广告位：" + placementId
                        + ", 类型：" + adPositionType
                        + ", 是否启用兜底池: " + result);
                return result;
            }
        }
        // 如果当前广告类型没有配置过滤规则, 则视为支持兜底池
        Logger4.debug(LOG_TAG, "当前广告类型：" + adPositionType + ", 没有配置广告位过滤规则，视为支持兜底池");
        return true;
    }


    /**
     * 根据高价广告位配置更新兜底池配置
     */
    public void updateConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        // A null bean leaves the current config and the retry limit as they were.
        if (highEcpmPositionConfigBean == null) {
            return;
        }
        BottomAdPoolConfig bottomAdPoolConfig =
                new BottomAdPoolConfig(highEcpmPositionConfigBean.bottomAdPoolConfigs, highEcpmPositionConfigBean.errorBottomAdPoolConfigs);
        Logger4.log(LOG_TAG, "请求/刷新 兜底池配置成功", 2);
        // 设置兜底广告池配置
        this.bottomAdPoolConfig = bottomAdPoolConfig;

        // 解析兜底广告池配置
        parsePoolConfig(this.bottomAdPoolConfig);
        // 重新计算最大重试次数
        for (Integer positionType : positionTypes) {
            // maxRetryTimes only grows: each type's minimum plus 2 is compared with the current
            // value and the larger one is kept. Example: minimums of 1 and 3 give 3 and 5, so the
            // limit becomes 5 and stays there even if a later config lowers them.
            int minCacheCount = getMinCacheCount(positionType);
            int currentMaxRetryTimes = minCacheCount + DEFAULT_RETRY_LIMIT;
            this.maxRetryTimes = Math.max(maxRetryTimes, currentMaxRetryTimes);
        }
    }

    /**
     * 设置兜底广告池配置
     *
     * @param bottomAdPoolConfig 兜底广告池配置
     */
    public void setConfig(BottomAdPoolConfig bottomAdPoolConfig) {
        // Unlike updateConfig, this path does not recompute maxRetryTimes.
        if (bottomAdPoolConfig == null) {
            return;
        }
        // 设置兜底广告池配置
        this.bottomAdPoolConfig = bottomAdPoolConfig;
        Logger4.debug(LOG_TAG, "请求兜底池配置成功");

        // 解析兜底广告池配置
        parsePoolConfig(this.bottomAdPoolConfig);
    }

    /**
     * Clears the old types first so that types dropped from the config are no longer checked;
     * error items add no types.
     */
    private void parsePoolConfig(BottomAdPoolConfig bottomAdPoolConfig) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = bottomAdPoolConfig.poolConfigs;

        // 清空上一次兜底广告池所有的广告类型
        positionTypes.clear();

        // 获取当前配置的兜底广告池所有的广告类型
        if (poolConfigs != null) {
            for (PositionConfigBean poolConfig : poolConfigs) {
                int adPositionType = poolConfig.getAdPositionType();
                positionTypes.add(adPositionType);
                Logger4.log(LOG_TAG, "解析得下发兜底池，广告类型为：" + adPositionType, 2);
            }
        }
    }

    /**
     * 检查并刷新配置
     */
    public void refreshConfig() {
        // The repository decides whether the config is stale, based on the cached high-ecpm
        // config.
        boolean configExpired = isConfigExpired();
        if (configExpired) {
            Logger4.warn(LOG_TAG, "兜底池配置已过期，重新请求服务器配置");
            AdConfigRepository instance = AdConfigRepository.getInstance();
            instance.requestConfig(new RequestCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    // start() runs after the request on success and on failure alike, so a failed
                    // refresh still fills from the config already held.
                    BottomAdPoolManager.this.start(); // 重新加载兜底广告池
                }

                @Override
                public void onFail(String errorMsg) {
                    BottomAdPoolManager.this.start(); // 重新加载兜底广告池
                }
            });
        } else {
            start(); // 重新加载兜底广告池
        }
    }

    private boolean isConfigExpired() {
        HighEcpmPositionConfigBean highEcpmConfig = AdConfigCache.getHighEcpmConfig();
        return AdConfigRepository.getInstance().isExpired(highEcpmConfig);
    }
}
