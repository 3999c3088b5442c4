/*
 * Runs a process-wide ad preloading flow. startPreLoadAds fetches a PreLoadBean once, and
 * preLoadAds starts up to adLoadQueueSize position loads. Each load's success or failure callback
 * takes the next entry from the same shared list, so about that many requests stay in flight until
 * the list is drained. A set guarded by a read-write lock holds cache keys or group ids so the
 * same key is not loaded twice at once. loadingConfigs tracks in-flight entries so the high-price
 * pool fill waits until nothing is loading. Atomic flags stop the preload, high-price and fallback
 * tasks from starting more than once per instance.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 聚合广告位管理类，处理广告预加载、缓存池管理和广告位加载状态
 * 功能包括：
 * 1. 管理广告物理位加载状态，避免重复加载同一广告位
 * 2. 控制广告物理位预加载流程
 * 3. 管理广告物理位加载高价值广告池和兜底广告池填充流程
 */
public class AdPosIdManager {

    // 日志标签
    private static final String TAG = "ygsdk_AD_LOAD_PRE_LOAD";

    // 存储当前正在加载广告的物理位ID，避免重复加载
    private final Set<String> loadingPositions = new HashSet<>();

    // 存储当前正在加载广告的物理位配置信息
    private final List<PreLoadBean.AdConfigBean> loadingConfigs = new CopyOnWriteArrayList<>();

    // 读写锁，保证多线程安全访问loadingPositions集合
    // 读操作使用readLock()，写操作使用writeLock()
    private final ReadWriteLock loadLock = new ReentrantReadWriteLock();

    // 高价值广告池加载任务启动标记，确保只启动一次
    private final AtomicBoolean highPriorityStarted = new AtomicBoolean(false);

    // 预加载任务启动标记，确保只启动一次
    private final AtomicBoolean preLoadStarted = new AtomicBoolean(false);

    // 兜底广告池加载任务启动标记，确保只启动一次
    private final AtomicBoolean fallbackStarted = new AtomicBoolean(false);
    // 预加载允许同时请求的数量（由preLoadBean.adLoadQueueSize控制）
    private int maxConcurrentRequests = 3;
    // 预加载广告数据实体类
    private PreLoadBean preLoadBean;

    // 静态内部类单例模式实现延迟初始化
    // 优势：线程安全、延迟加载、无同步开销
    public static class InstanceHolder {
        private static final AdPosIdManager instance = new AdPosIdManager();

        private InstanceHolder() {}

        public static AdPosIdManager getInstance() {
            return instance;
        }
    }

    /**
     * 获取AdPosIdManager单例实例
     *
     * @return AdPosIdManager实例
     */
    public static AdPosIdManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 判断指定物理位是否正在加载广告
     * 使用读锁确保线程安全
     *
     * @param positionId 广告物理位ID
     * @return true表示正在加载，false表示未加载
     */
    private boolean isLoading(String positionId) {
        try {
            loadLock.readLock().lock();
            return loadingPositions.contains(positionId);
        } finally {
            loadLock.readLock().unlock();
        }
    }

    /**
     * 预加载指定广告位，结束后继续处理队列中的下一个广告位
     *
     * @param positionList 物理位列表
     */
    private void preLoadPosition(List<PreLoadBean.AdConfigBean> positionList, PreLoadBean.AdConfigBean adConfigBean, boolean autoFillLowPrice) {
        // 有虚拟广告位时以虚拟广告位作为缓存键
        String physicalPosId = adConfigBean.adPosId;
        // When a virtual id is present it becomes the key for both the pool check and the loading
        // set. For example, adPosId "A" with vAdPosId "V" uses "V", and an empty vAdPosId falls
        // back to "A". Two entries sharing one virtual id are therefore treated as a single load.
        String virtualPosId = adConfigBean.vAdPosId;
        String cacheKey;
        if (TextUtils.isEmpty(virtualPosId)) {
            cacheKey = physicalPosId;
        } else {
            cacheKey = virtualPosId;
        }

        // 检查缓存池中是否已存在该物理位的广告
        if (AdCachePool.getNormalPool().hasLoader(cacheKey)) {
            // 如果缓存组已存在，则跳过加载并继续处理队列中的下一个位置
            Logger4.log(TAG, "当前广告组在缓存池已有，忽略重复调用，物理广告位：" + physicalPosId + "，虚拟广告位：" + virtualPosId);
            // The entry must leave the list before recursing, because preLoadNext always takes
            // element 0 and would otherwise pick this same entry again without end.
            positionList.remove(adConfigBean);
            preLoadNext(positionList, autoFillLowPrice);
            return;
        }

        // 检查是否正在加载该物理位
        if (isLoading(cacheKey)) {
            // 如果正在加载，则跳过并继续处理队列中的下一个位置
            Logger4.log(TAG, "当前广告组正在预加载缓存中，忽略重复调用，物理广告位：" + physicalPosId + "，虚拟广告位：" + virtualPosId);
            positionList.remove(adConfigBean);

            // 继续处理队列
            preLoadNext(positionList, autoFillLowPrice);
        } else {
            // 如果不在加载中：
            // 1. 将物理位加入加载列表
            addLoadingPosition(cacheKey);

            // 2. 构建广告请求
            AdPositionParams adRequest = new AdPositionParams(physicalPosId);
            // 构建广告加载器
            AdWorker preLoadWorker = new AdWorker(
                    AdSdk.getApplication(),
                    adRequest,
                    new AdWorkerParams(),
                    new AdWorkerListener() {
                        // Failure and success are handled the same way: the key is freed, the
                        // entry leaves loadingConfigs and the next queued entry is started. Each
                        // finished request therefore hands its slot to exactly one new request.
                        @Override
                        public void onAdFailed(String s) {
                            super.onAdFailed(s);
                            // 5. 从加载列表中移除
                            onLoadFinished(cacheKey);
                            // This removal must happen before checkFillHighPricePool, which fills
                            // the high-price pool only when loadingConfigs is empty, that is,
                            // after the last in-flight load has reported back.
                            loadingConfigs.remove(adConfigBean);

                            Logger4.log(TAG, "预加载结束，物理广告位：" + physicalPosId + "，虚拟广告位：" + virtualPosId);
                            Logger4.log(TAG, "正在加载的广告位，数量：" + loadingConfigs.size() + "，列表" + loadingConfigs.toString());

                            // 6. 继续处理队列中的下一个广告位
                            preLoadNext(positionList, autoFillLowPrice);

                            // 7. 触发一次高价值广告池填充检查
                            checkFillHighPricePool(autoFillLowPrice);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // 5. 从加载列表中移除
                            onLoadFinished(cacheKey);
                            loadingConfigs.remove(adConfigBean);
                            Logger4.log(TAG, "预加载结束，物理广告位：" + physicalPosId + "，虚拟广告位：" + virtualPosId);
                            Logger4.log(TAG, "正在加载的广告位，数量：" + loadingConfigs.size() + "，列表" + loadingConfigs.toString());
                            // 6. 继续处理队列中的下一个广告位
                            preLoadNext(positionList, autoFillLowPrice);

                            // 7. 触发一次高价值广告池填充检查
                            checkFillHighPricePool(autoFillLowPrice);
                        }
                    }
            );
            // Moving the entry from the pending list into loadingConfigs marks it as in flight
            // rather than pending. Because loadingConfigs is a CopyOnWriteArrayList, its toString
            // and isEmpty reads cannot fail if a callback changes the list at the same time.
            positionList.remove(adConfigBean);
            // 3. 将数据添加进正在加载的列表
            loadingConfigs.add(adConfigBean);


            // 4. 加载广告
            if (!TextUtils.isEmpty(virtualPosId)) {
                // The load variant follows the same virtual-id test as the cache key above.
                preLoadWorker.loadSyncWith256();
            } else {
                preLoadWorker.loadFlag2With256();
            }


            Logger4.log(TAG, "开始预加载，物理广告位：" + physicalPosId + "，虚拟广告位：" + virtualPosId);
            Logger4.log(TAG, "正在加载的广告位，数量：" + loadingConfigs.size() + "，列表" + loadingConfigs.toString());
        }
    }

    /**
     * Continues the chain from the head of the shared list. Skipped entries recurse straight into
     * the next one, so a run of cached or already-loading entries is used up within one call. When
     * the list is empty, it only asks checkFillHighPricePool, which still waits for loadingConfigs
     * to drain.
     */
    private void preLoadNext(List<PreLoadBean.AdConfigBean> positionList, boolean autoFillLowPrice) {
        // 如果队列中还有物理位，继续处理下一个
        if (!positionList.isEmpty()) {
            preLoadPosition(positionList, positionList.get(0), autoFillLowPrice);
        } else {
            // 队列已处理完，检查是否可以填充高价值广告池
            checkFillHighPricePool(autoFillLowPrice);
        }
    }

    /**
     * Seeds the chain. With adLoadQueueSize 3 and 5 entries it calls preLoadPosition three times,
     * each on the current head, and the remaining two are started from load callbacks. Recursive
     * skips can empty the list early, which the isEmpty check in the loop handles by returning. A
     * queue size of 0 or less starts nothing and does not reach the high-price check.
     */
    private void preLoadAds(PreLoadBean preLoadBean, boolean autoFillLowPrice) {
        if (!AdSdk.isInitialized()) {
            Logger4.logWarn(null, "请先初始化再调用 AdPreLoader.preLoadAd");
            return;
        }

        // 允许同时请求的数量（由adLoadQueueSize控制）
        maxConcurrentRequests = preLoadBean.adLoadQueueSize;
        // The value is kept in the field because fillHighPricePool later passes the same number to
        // AdConfigRepository.
        Logger4.logWithLevel(TAG, "下发的预加载广告允许同时请求数量，" + maxConcurrentRequests, 2);

        // 获取配置中的全部广告位
        List<PreLoadBean.AdConfigBean> fullList = preLoadBean.positionList;
        if (Logger4.isLogEnabled()) {
            Logger4.log(TAG, "预加载下发的物理广告位 " + fullList);
        }

        // A null or empty list has nothing to chain, so the high-price check runs here directly
        // instead of from a load callback.
        if (fullList == null || fullList.isEmpty()) {
            Logger4.log(TAG, "预加载下发的物理广告位为空");
            checkFillHighPricePool(autoFillLowPrice);
            return;
        }

        // 开启预加载任务，限制同时请求数量
        int loopEnd;

        if (fullList.size() < maxConcurrentRequests) {
            loopEnd = fullList.size();
        } else {
            loopEnd = maxConcurrentRequests;
        }
        for (int i = 0; i < loopEnd; i++) {
            if (fullList.isEmpty()) {
                return;
            }
            preLoadPosition(fullList, fullList.get(0), autoFillLowPrice);
        }
    }


    /**
     * 从加载列表中移除物理位
     * 使用写锁确保线程安全
     *
     * @param positionId 要移除的广告物理位ID
     */
    private void onLoadFinished(String positionId) {
        loadLock.writeLock().lock();
        try {
            loadingPositions.remove(positionId);
        } finally {
            loadLock.writeLock().unlock();
        }
    }

    /**
     * 将物理位加入加载列表
     * 使用写锁确保线程安全
     *
     * @param positionId 要添加的广告物理位ID
     */
    private void addLoadingPosition(String positionId) {
        loadLock.writeLock().lock();
        try {
            loadingPositions.add(positionId);
        } finally {
            loadLock.writeLock().unlock();
        }
    }

    /**
     * 启动填充高价值广告池任务
     * 每个实例只能启动一次，避免重复启动
     */
    private void fillHighPricePool() {
        // 检查是否可以启动任务：
        // 1. highPriorityStarted为false
        // 2. 成功将其设置为true
        if (highPriorityStarted.compareAndSet(false, true)) {
            // Only the first caller gets past the compareAndSet, whether it came through
            // checkFillHighPricePool or startFillHighPricePool. The flag is never reset in this
            // class, so every later call does nothing.
            Logger4.log(TAG, "开始填充高价值广告池");
            // 获取广告配置仓库并启动任务
            AdConfigRepository.getInstance().fillHighPricePool(maxConcurrentRequests);
        }
    }

    /**
     * 在预加载广告后检查是否启动高价值广告池任务
     * 如果启用了广告自动调用高价值广告池预加载 且 没有加载中的广告，则启动高价值广告池任务
     */
    private void checkFillHighPricePool(boolean autoFillLowPrice) {
        // 检查广告自动调用高价值广告池预加载是否已启动 且 没有加载中的广告
        if (autoFillLowPrice && loadingConfigs.isEmpty()) {
            // 启动高价值广告池任务
            fillHighPricePool();

        } else if (!autoFillLowPrice) {
            // With autoFillLowPrice false this method only logs, so the fill must be started
            // through startFillHighPricePool. With true it is called after every finished load and
            // fills once loadingConfigs is empty.
            Logger4.logDebug(TAG, "分离预加载广告和高价池广告的调用时机，请之后手动调用高价池广告预加载");
        } else {
            Logger4.logDebug(TAG, "等待预加载广告还没处理完，再开始高价池广告");
        }


    }

    /**
     * 检查高价值广告池任务是否已启动
     *
     * @return true表示已启动，false表示未启动
     */
    public boolean isHighPricePoolStarted() {
        return highPriorityStarted.get();
    }

    /**
     * 检查预加载任务是否已启动
     *
     * @return true表示已启动，false表示未启动
     */
    public boolean isPreLoadStarted() {
        return preLoadStarted.get();
    }

    /**
     * 启动缓存比价
     *
     * @param adWorker 广告加载器, 用于获取代码位信息
     */
    public void startCacheBidding(AdWorker adWorker) {
        // Returns quietly when the worker is null, the position has no config, bidding is off or
        // no cached loader exists. Otherwise it starts a copied worker whose comparison baseline
        // is the cached loader's ecpm, ad source id, position id and source type.
        if (adWorker == null) {
            return;
        }

        String adPosId = adWorker.getPhysicalPosId();

        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(adPosId);

        if (positionConfig != null) {
            if (positionConfig.isCacheNotEmptyAutoBidding()) {
                AdLoader cacheAd = null;
                // 优先获取共享池中的广告缓存
                cacheAd = AdCachePool.getSharedPool().findCache(adWorker.getSharedPoolKey(), adWorker.getPhysicalPosId(),
                        adWorker.getVAdPosId(), false);
                // 共享池没有时获取普通池中的广告缓存
                if (cacheAd == null) {
                    cacheAd = AdCachePool.getNormalPool().getLoader(adWorker.getNormalPoolKey());
                }

                if (cacheAd == null) {
                    Logger4.logDebug(TAG, "无缓存代码位，不启动缓存比价");
                    return;
                }

                // isSharedCache only chooses the pool name written to the log here.
                boolean isSync = cacheAd.isSharedCache();
                String showType = isSync ? "共享池缓存" : "普通池缓存";
                String TAG_CACHE = TAG + "_" + adPosId;
                Logger4.log(TAG_CACHE, "缓存比价开始：当前" + showType + "，adSource=" + cacheAd.getSource().getSourceType() + "，positionId=" + cacheAd.getPositionId() + "，ecpm=" + cacheAd.getEcpm());

                // 以缓存广告的信息发起缓存比价
                AdWorker cacheBidWorker = AdWorker.copyWorker(adWorker);
                // The timestamp comes from SystemClock.elapsedRealtime, which counts since boot
                // and is not moved by wall-clock changes.
                EcpmCompareConfig cacheBidAdData = new EcpmCompareConfig(cacheAd.getEcpm(),
                        cacheAd.getStatisticsInfo().getAdSourceId(), cacheAd.getPositionId(),
                        cacheAd.getSource().getSourceType(), SystemClock.elapsedRealtime());
                cacheBidWorker.loadWithEcpmCompare(cacheBidAdData);

            } else {
                Logger4.logDebug(TAG, "物理位未开启缓存比价");
            }
        }
    }

    /**
     * 预加载聚合广告，只处理传入的聚合广告组
     *
     * @param group 要预加载的聚合广告组
     */
    public void preLoadGroup(AdGroupBase group) {
        // This public entry always applies the config checks and the With512 load variants.
        // doPreLoadGroup with false skips the checks and uses the plain variants.
        doPreLoadGroup(group, true);
    }

    /**
     * 预加载聚合广告，只处理传入的聚合广告组，内部代码复用
     *
     * @param group               要预加载的聚合广告组
     * @param checkPoolCountLimit 是否检查缓存池容量限制
     */
    public void doPreLoadGroup(AdGroupBase group, boolean checkPoolCountLimit) {
        if (group == null) {
            Logger4.logWarn(TAG, "adLoaderStratifyGroup 参数为空，后续重新预加载逻辑自动跳过");
            return;
        }

        String positionId = group.getPositionId();
        String groupId = group.groupId;

        String TAG_POSITION_ID = TAG + "_" + groupId;
        // With the check on, a group preloads only if its position config enables cache-empty auto
        // push and its previous round has finished. A config with auto push off returns here,
        // while a missing config only logs and falls through to the load below.
        if (checkPoolCountLimit) {
            Logger4.logWithLevel(TAG_POSITION_ID, group.logPrefix + "非强制预加载", 2);
            // 检查广告组是否开启缓存清空自动推送功能
            PositionConfigBean cacheConfig = AdConfigCache.getPositionConfig(positionId);
            if (cacheConfig != null) {
                if (cacheConfig.isCacheEmptyAutoPush()) {
                    // 检查上一轮广告是否走完
                    if (!group.isLastRoundFinished()) {
                        Logger4.log(TAG_POSITION_ID, group.logPrefix + "上一轮广告未走完，不预加载");
                        return;
                    }
                } else {
                    Logger4.log(TAG_POSITION_ID, group.logPrefix + "广告位未开始预加载功能");
                    return;
                }
            } else {
                Logger4.log(TAG_POSITION_ID, group.logPrefix + "无广告配置，不预加载");
            }
        } else {
            Logger4.log(TAG_POSITION_ID, group.logPrefix + "忽略缓存限制，开始预加载");
        }

        // 检查广告组是否正在加载中
        if (isLoading(groupId)) {
            // 如果正在加载，则跳过
            Logger4.log(TAG_POSITION_ID, group.logPrefix + "当前广告组正在缓存中，忽略重复调用");
        } else {
            // 如果不在加载中：
            // 1. 将广告组加入加载列表
            addLoadingPosition(groupId);

            // 2. 加载广告
            Logger4.log(TAG_POSITION_ID, group.logPrefix + "开始预加载");

            // The loading set is keyed by groupId here, so group ids share one set with the cache
            // keys from preLoadPosition.
            AdWorker adLoaderOri = group.getAdWorker();
            // 复制一份广告Worker用于预加载
            AdWorker adLoader = AdWorker.copyWorker(adLoaderOri);

            // Unlike preLoadPosition, these callbacks only free the group id. They start no queued
            // entry and do not touch loadingConfigs, so group preloads never hold back the
            // high-price pool fill.
            adLoader.addListener(new AdWorkerListener() {


                @Override
                public void onAdFailed(String s) {
                    super.onAdFailed(s);
                    // 3. 从加载列表中移除
                    onLoadFinished(groupId);

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // 3. 从加载列表中移除
                    onLoadFinished(groupId);

                }
            });
            // Sync mode selects the Sync pair of load methods and other modes the Flag2 pair.
            // checkPoolCountLimit then picks the With512 form over the plain one.
            if (adLoaderOri.isSyncMode()) {
                // 是缓存预加载广告段位
                if (checkPoolCountLimit) {
                    adLoader.loadSyncWith512();
                } else {
                    adLoader.loadSync();
                }
            } else {
                // 不是缓存预加载广告段位
                if (checkPoolCountLimit) {
                    adLoader.loadFlag2With512();
                } else {
                    adLoader.loadFlag2();
                }
            }
        }
    }

    /**
     * 开始预加载广告，预加载结束后自动填充高价值广告池
     * 此方法只能调用一次
     */
    public void startPreLoad() {
        // 调用自动填充预加载广告实现
        startPreLoadAds(true);
    }

    /**
     * 开始预加载广告，根据参数决定是否控制高价值广告池填充
     * 此方法只能调用一次
     *
     * @param autoFillLowPrice 是否自动填充高价值广告池，true时自动填充，false时不自动填充
     */
    public void startPreLoadAds(boolean autoFillLowPrice) {
        // 检查是否已经启动过预加载任务
        // 使用CAS操作确保线程安全
        if (preLoadStarted.compareAndSet(false, true)) {
            // preLoadStarted is already true before the asynchronous request goes out, so a second
            // call made while it is pending is rejected as a repeat.
            PreLoadPreparer.prepare();

            // 通过服务器拉取实时的预加载广告
            ProductIdRequester.getInstance(AdSdk.getApplication())
                    .requestPreLoadConfig(new RequestCallback<PreLoadBean>() {
                        @Override
                        public void onSuccess(PreLoadBean preLoadBean) {
                            // The bean is stored so getVirtualPosId can look up entries after the
                            // request returns.
                            AdPosIdManager.this.preLoadBean = preLoadBean;
                            // 开始预加载广告
                            preLoadAds(preLoadBean, autoFillLowPrice);
                        }

                        @Override
                        public void onFail(String s) {
                            // Clearing the flag on failure lets a later startPreLoadAds call fetch
                            // the config again; after a success the flag stays set.
                            preLoadStarted.set(false);
                        }
                    });

        } else {
            // 已经启动过任务，记录重复调用日志
            Logger4.logWarn(TAG, "已启动过预加载，请不要重复调用");
        }
    }

    /**
     * 仅启动填充高价值广告池任务
     * 此方法可以被应用调用，用于单独启动填充高价值广告池任务
     */
    public void startFillHighPricePool() {

        // 调用内部方法启动填充高价值广告池任务
        fillHighPricePool();
    }

    /**
     * 根据广告位Id获取虚拟广告位Id
     *
     * @param adPosId String 广告位
     * @return String 虚拟广告位
     */
    public String getVirtualPosId(String adPosId) {
        // The field is read once into a local, so a concurrent onSuccess replacing it cannot
        // switch beans during the loop. The result is the first matching entry's vAdPosId, which
        // may itself be empty. Null means no bean, no entries, a blank id or no match.
        PreLoadBean preLoadBean = this.preLoadBean;
        if (preLoadBean == null || preLoadBean.positionList == null || preLoadBean.positionList.isEmpty()) {
            return null;
        }

        if (TextUtils.isEmpty(adPosId)) {
            return null;
        }
        for (PreLoadBean.AdConfigBean bean : preLoadBean.positionList) {
            if (adPosId.equals(bean.adPosId)) {
                return bean.vAdPosId;
            }
        }
        return null;
    }

    /**
     * 填充兜底广告池
     */
    public void fillBottomPool() {
        // 检查是否可以启动任务：
        // 1. fallbackStarted为false
        // 2. 成功将其设置为true
        if (fallbackStarted.compareAndSet(false, true)) {
            // 打印日志
            Logger4.log(TAG, "开始自动填充兜底广告池");
            // Guarded like the high-price fill: fallbackStarted is never reset here, so
            // BottomAdPoolManager is started at most once per manager.
            BottomAdPoolManager.getInstance().start();
        }
    }
}
