/*
 * Keeps one process-wide set of ad configuration: a productId-to-position map, the global pool
 * config, the blocked-keyword config and the timing of the auto-strategy config. Each init or
 * request path either reuses a fresh cached copy or asks the network, then applies the result into
 * fields and records a load time on the elapsed-realtime clock. isFullPackageUpload also acts as
 * the refresh trigger, since every call compares those load times against the expiry windows and
 * re-requests whatever has gone stale. Some getters read the cached global config on each call,
 * while others return fields copied by applyGlobalConfig and applyKeywordConfig.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告配置管理类；
 * <p>
 * 缓存为：{@link AdConfigManager}
 * <p>
 * 以下配置，均通过该类方法获取：
 * <li>全量上传的广告位及上传几率；{@link #isFullPackageUpload(String)}</li>
 * <li>Bidding填充放缓存开关；{@link #isBiddingFillRequired()}</li>
 * <li>productId 对应的广告位；{@link #getProductPosId(String)}</li>
 * <li>不使用共享池的广告位配置；{@link #isNotUsingSharePool(String)}</li>
 * <li>不使用共享池开关；{@link #isSharePoolDisabled()}</li>
 * <li>自动策略开关；{@link #isOpenStrategy()}</li>
 * <li>广告拉取重试次数；{@link #getRetryCount()}</li>
 * <li>配置key；{@link #getConfigKeyS()}、{@link #getConfigKeyT()}</li>
 * <li>ecpm最小值；{@link #getMinEcpmRatio()}</li>
 * <li>ecpm最大值；{@link #getMaxEcpmRatio()}</li>
 * <li>竞价基础配置；{@link #getBidSetting()}</li>
 * <li>预加载开关；{@link #isPreloadEnabled()}</li>
 * <li>模版化配置；{@link #getTemplateConfig(int)}</li>
 * <li>关键词匹配；{@link #containsBlockKeyword(String)}</li>
 */
public class AdConfigManager2 {

    /**
     * productId 与广告位映射的读写锁；
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /**
     * Once the network list has filled productPosOverride, lookups use it instead of
     * productPosMap, which holds the locally cached or asset-loaded entries; the request and asset
     * paths write under cacheLock's write lock.
     */
    private final Map<String, String> productPosOverride = new HashMap<>();
    private final Map<String, String> productPosMap = new HashMap<>();

    /**
     * 1000*60*60*12 = 43,200,000 ms, twelve hours, the normal expiry for the global, keyword and
     * auto-strategy loads.
     */
    private static final long CACHE_EXPIRE_TIME = 1000 * 60 * 60 * 12;
    /**
     * 1000*60*5 = 300,000 ms, used as the keyword expiry only in debug mode.
     */
    private static final long SHORT_CACHE_EXPIRE_TIME = 1000 * 60 * 5;
    /**
     * -1 means never loaded, so the expiry checks skip it; 0 means the last request failed, so
     * with uptime past 12 h, now - 0 exceeds the expiry and the next check re-requests.
     */
    private long globalConfigLoadTime = -1;
    private long autoStrategyLoadTime = -1;
    private long keywordConfigLoadTime = -1;

    /**
     * Static and touched only inside the synchronized refreshForMissingCode; nothing in this class
     * removes entries, so each posCode triggers at most one refresh.
     */
    private static final Set<String> refreshingPosCodes = new HashSet<>();

    private int blockAdType;//屏蔽范围
    private List<String> blockKeywords;//屏蔽关键词
    private List<String> noSharePoolPosIds;
    @Deprecated
    private boolean noSharePoolAll;
    public List<String> fullUploadPosIds;
    /**
     * Percentage compared against a random draw in isFullPackageUpload; 100 means every position
     * uploads.
     */
    public int uploadRatio = 100;
    public int retryCount = 3;//重試次數
    private BigDecimal minEcpmRatio;
    private BigDecimal maxEcpmRatio;
    private String configTag;
    private Integer bidType;
    private final Map<Integer, GlobalPoolConfig.TemplateConfig> templateConfigs = new HashMap<>();

    /**
     * Set by init when the product-id request must wait for runPendingReload, and cleared there.
     */
    private boolean pendingReload = false;
    /**
     * Guards the auto-strategy request so only one is in flight; both callbacks reset it.
     */
    private final AtomicBoolean autoLoading = new AtomicBoolean(false);
    private final AtomicBoolean globalLoading = new AtomicBoolean(false);

    private final AtomicBoolean keywordLoading = new AtomicBoolean(false);

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily, and class initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final AdConfigManager2 instance = new AdConfigManager2();

        private SingletonHolder() {
        }

        public static AdConfigManager2 getInstance() {
            return instance;
        }
    }

    public static AdConfigManager2 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Once markBiddingOverride sets this, isBiddingFillRequired returns true whatever the config
     * says; nothing here clears it.
     */
    private boolean biddingOverrideFlag = false;


    public static boolean isOpenStrategy() {
        GlobalPoolConfig config = AdConfigCache.getGlobalConfig();
        if (config != null && config.switchConfig != null) {
            return config.switchConfig.openStrategy;
        }
        return false;
    }

    /**
     * Returns null rather than 0 when the switch config is missing, so callers must check before
     * unboxing.
     */
    public static Double getSwitchRatio() {
        GlobalPoolConfig config = AdConfigCache.getGlobalConfig();
        if (config != null && config.switchConfig != null) {
            return config.switchConfig.ratio;
        }
        return null;
    }

    /**
     * ProductID 到 PosId 的本地缓存中是否存在
     */
    public boolean hasProductId(String productId) {
        try {
            cacheLock.readLock().lock();
            Map<String, String> productPosMap = this.productPosMap;
            // A non-empty override map wins completely, so a productId present only in the local
            // map reports false once network data has arrived.
            if (productPosOverride != null && !productPosOverride.isEmpty()) {
                productPosMap = productPosOverride;
            }
            return productPosMap != null && productPosMap.containsKey(productId);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * 初始化；
     */
    public void init() {

        // The registry refresh and the local product map come first, so lookups have data before
        // any network request completes.
        AdSourceRegistry.getInstance().refresh();
        loadProductIdsCache();
        if (AdSdk.getConfig().isEnableProductId()) {
            // Outside SDK initialisation, or when product ids are already marked loaded, the
            // request waits for runPendingReload; otherwise it runs 3000 ms later on
            // AdThreadRunner.
            if (!AdSdk.isInitializing() || AdSdk.getConfig().isProductIdLoaded()) {
                // 如果初始化完成了，再加载数据，那么，需要在init以外才加载
                pendingReload = true;
            } else {
                AdThreadRunner.runDelayed(() -> requestProductIds(), 3000);
            }
        }
    }

    private void loadProductIdsFromAssets() {
        String productStr = ResourceUtils.readAssets2String("xmiles_productid_to_sceneadid");
        if (productStr != null) {
            List<AdProdID2PosAdIDBean> productList = null;
            try {
                // A parse failure leaves productList null, so the map stays untouched instead of
                // being half-filled.
                productList = JSON.parseArray(productStr, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (productList != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < productList.size(); i++) {
                        AdProdID2PosAdIDBean bean = productList.get(i);
                        // For duplicate productIDs the later entry overwrites the earlier one.
                        productPosMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
    }

    private void loadProductIdsCache() {
        Map<String, String> cachedMap = AdConfigCache.getProductIdSceneMap();
        // With no cached map, the asset file is read on TaskExecutor; a cached map is copied at
        // once on the calling thread.
        if (cachedMap == null || cachedMap.isEmpty()) {
            TaskExecutor.post(() -> loadProductIdsFromAssets());
        } else {
            productPosMap.putAll(cachedMap);
        }
    }

    private void requestProductIds() {
        // Collects start and finish uptime plus a result code for AdStatisticsReporter.
        final CachedValue value = new CachedValue();
        value.setStartRequestTime(SystemClock.uptimeMillis());
        ProductIdRequester.getInstance(AdSdk.getApplication()).request(new RequestCallback<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> dataList) {
                // An empty list returns before anything is recorded or reported, so the existing
                // maps stay in use.
                if (dataList.isEmpty()) {
                    return;
                }
                value.setFinishRequestTime(SystemClock.uptimeMillis());
                value.setConfigResultCode(0);
                AdStatisticsReporter.reportEmpty(value);
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < dataList.size(); i++) {
                        AdProdID2PosAdIDBean bean = dataList.get(i);
                        // New entries merge into the override map; keys from an earlier response
                        // that are missing now are kept.
                        productPosOverride.put(bean.productID, bean.positionId);
                    }
                    // Clearing productPosMap and persisting the override means the next launch's
                    // loadProductIdsCache starts from this network data.
                    if (!productPosOverride.isEmpty()) {
                        productPosMap.clear();
                        AdConfigCache.cacheProductIdSceneMap(productPosOverride);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }

            @Override
            public void onFail(String errMsg) {
                value.setConfigResultCode(-1);
                value.setFinishRequestTime(SystemClock.uptimeMillis());
                AdStatisticsReporter.reportEmpty(value);
            }
        });
    }

    /**
     * 初始化完成后，直接加载productIds即可；
     */
    public void runPendingReload() {
        if (pendingReload) {
            // Clearing the flag before posting means repeated calls post at most one request per
            // deferral.
            pendingReload = false;
            AdThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    requestProductIds();
                }
            });
        }
    }

    /**
     * 获取广告位；
     */
    public String getProductPosId(String productId) {
        try {
            cacheLock.readLock().lock();
            Map<String, String> productPosMap = this.productPosMap;
            if (productPosOverride != null && !productPosOverride.isEmpty()) {
                productPosMap = productPosOverride;
            }
            if (productPosMap != null && productPosMap.containsKey(productId)) {
                String posId = productPosMap.get(productId);
                // A mapped but empty posId falls back to the productId, so {"p1":""} makes
                // getProductPosId("p1") return "p1", the same as an unmapped id.
                return TextUtils.isEmpty(posId) ? productId : posId;
            }
        } finally {
            cacheLock.readLock().unlock();
        }
        return productId;
    }

    /**
     * 有广告位使用自动策略/实时Bid时，强制开启Bidding填充放缓存；
     */
    public void markBiddingOverride() {
        biddingOverrideFlag = true;
    }

    /**
     * 自动策略，全局二维表更新逻辑；
     */
    public void refreshAutoStrategy() {
        // 调试模式下不走缓存新鲜度逻辑
        if (AdConfigManager.isAdEnabled() && !AdSdk.isDebugMode()) {
            // 0点0-10分内不请求，使用缓存；
            Calendar rightNow = Calendar.getInstance();
            int hour = rightNow.get(Calendar.HOUR_OF_DAY);
            int minute = rightNow.get(Calendar.MINUTE);
            // With network available between 00:00 and 00:10 the request is skipped and the load
            // time is stamped now; at 00:11 the code goes on to the local-time check. In debug
            // mode, or with ads disabled, both checks are skipped and a request is always sent.
            if (NetworkUtils2.isNetworkAvailable() && hour == 0 && minute >= 0 && minute <= 10) {
                Logger4.debug(null, "全局二维表防抖，使用缓存");
                autoStrategyLoadTime = SystemClock.elapsedRealtime();
                return;
            }

            // The stored local time is wall-clock milliseconds; a value under 2 h old (7,200,000
            // ms) skips the request and restarts the 12-hour expiry from now.
            long time = LocalStorage.getStorage("CONFIG_AUTO_STRATEGY_CONFIG")
                    .decodeLong("CONFIG_AUTO_STRATEGY_CONFIG_LOCAL_TIME");
            // 本地配置时间，如果在120min内，则先不拉取;
            if (time > 0 && System.currentTimeMillis() - time < 2 * 60 * 60 * 1000) {
                Logger4.debug(null, "全局二维表防抖，使用缓存");
                autoStrategyLoadTime = SystemClock.elapsedRealtime();
                return;
            }
        }

        requestAutoStrategy();
    }

    public void requestAutoStrategy() {
        if (autoLoading.compareAndSet(false, true)) {
            // A call made while a request is in flight is dropped, not queued.
            AutoStrategyRequester.getInstance().request(this::onAutoStrategyLoaded, this::onAutoStrategyFailed);
        }
    }

    public void requestKeywordConfig() {
        KeywordConfigRequester.getInstance(AdSdk.getApplication())
                .loadConfig(new RequestCallback<BlockedKeywordsConfig>() {
                    @Override
                    public void onSuccess(BlockedKeywordsConfig result) {
                        // Apply first, then persist, then stamp, so the expiry window starts only
                        // after the new values are in the fields.
                        applyKeywordConfig(result);
                        AdConfigCache.cacheBlockedKeywordsConfig(result);
                        keywordConfigLoadTime = SystemClock.elapsedRealtime();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        Logger4.error(null, "获取[后台]广告屏蔽关键词配置失败, Message: " + errorMsg + ", 尝试使用本地配置");
                        BlockedKeywordsConfig localConfig = AdConfigCache.getBlockedKeywordsConfig();
                        // Falls back to the cached copy, which may be null and then clears the
                        // keywords; the 0 stamp makes the next isFullPackageUpload call retry once
                        // uptime passes the expiry.
                        applyKeywordConfig(localConfig);
                        keywordConfigLoadTime = 0;
                    }
                });
    }

    /**
     * 广告屏蔽关键词初始化，和全局配置差不多
     */
    public void initKeywordConfig() {
        keywordLoading.set(true);
        BlockedKeywordsConfig localConfig = AdConfigCache.getBlockedKeywordsConfig();
        if (localConfig != null) {
            // 本地配置时间，如果在30min内（调试模式1min），则先不拉取;
            long lastTime = AdConfigCache.getBlockedKeywordsLastTime();
            // Debug mode keeps the cache for 60,000 ms; otherwise CACHE_EXPIRE_TIME / 24 =
            // 43,200,000 / 24 = 1,800,000 ms, thirty minutes.
            boolean condition = AdSdk.isDebugMode() ? lastTime > 0 && System.currentTimeMillis() - lastTime < 1000 * 60
                    : lastTime > 0 && System.currentTimeMillis() - lastTime < CACHE_EXPIRE_TIME / 24;
            if (condition) {
                keywordLoading.set(false);
                applyKeywordConfig(localConfig);
                keywordConfigLoadTime = SystemClock.elapsedRealtime();
                Logger4.debug(null, "初始化请求广告屏蔽关键词配置，全局配置防抖，使用缓存");
                return;
            }
        }
        keywordLoading.set(false);
        // Reached when there is no local config or it is stale.
        requestKeywordConfig();
    }

    public void requestGlobalConfig() {
        KeywordConfigRequester.getInstance(AdSdk.getApplication())
                .loadDetail(new RequestCallback<GlobalPoolConfig>() {
                    @Override
                    public void onSuccess(GlobalPoolConfig config) {
                        applyGlobalConfig(config);
                        AdConfigCache.cacheGlobalConfig(config);
                        globalConfigLoadTime = SystemClock.elapsedRealtime();
                        // The bidding report is sent only on a network success and only when a
                        // switch config came with it.
                        if (config.switchConfig != null) {
                            AdBiddingReporter.report(config.switchConfig.productId, config.switchConfig.positionId,
                                    config.switchConfig.sourceId, config.switchConfig.adType);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        GlobalPoolConfig localConfig = AdConfigCache.getGlobalConfig();
                        // A null cached config takes applyGlobalConfig's null branch, which resets
                        // the upload list and sets the ratio to 100.
                        applyGlobalConfig(localConfig);
                        globalConfigLoadTime = 0;
                    }
                });
    }

    public void initGlobalConfig() {
        globalLoading.set(true);
        GlobalPoolConfig localConfig = AdConfigCache.getGlobalConfig();
        // Debug mode bypasses the cache, so every init requests.
        if (localConfig != null && !AdSdk.isDebugMode()) {
            // 本地配置时间，如果在30min内，则先不拉取;
            long lastTime = AdConfigCache.getGlobalConfigLastTime();
            // 30 * 60 * 1000 = 1,800,000 ms, the same thirty-minute window used for keywords.
            if (lastTime > 0 && System.currentTimeMillis() - lastTime < 30 * 60 * 1000) {
                globalLoading.set(false);
                applyGlobalConfig(localConfig);
                globalConfigLoadTime = SystemClock.elapsedRealtime();
                Logger4.debug(null, "全局配置防抖，使用缓存");
                return;
            }
        }
        globalLoading.set(false);
        requestGlobalConfig();
    }

    /**
     * 广告预读取开关是否开启;
     *
     * @return true-开启
     */
    public boolean isPreloadEnabled() {
        GlobalPoolConfig config = AdConfigCache.getGlobalConfig();
        if (config != null && config.switchConfig != null) {
            return config.switchConfig.preloadEnabled;
        }
        return false;
    }

    private void checkAutoStrategyExpiry() {
        // A failed load (0) retries at once, a successful one after 12 h, and -1 never, so
        // refreshAutoStrategy must have run once before this can fire.
        if (autoStrategyLoadTime == 0
                || (autoStrategyLoadTime > 0 && SystemClock.elapsedRealtime() - autoStrategyLoadTime > CACHE_EXPIRE_TIME)) {
            Logger4.info("ygsdk_AD_LOAD", "自动化策略缓存过期，重新发起请求");
            requestAutoStrategy();
        }
    }

    /**
     * 判断当前广告位是否要全量上传；
     */
    public boolean isFullPackageUpload(String posId) {
        long now = SystemClock.elapsedRealtime();
        // The global config uses the 12-hour expiry even in debug mode, unlike the keyword check
        // below.
        if (globalConfigLoadTime >= 0 && now - globalConfigLoadTime > CACHE_EXPIRE_TIME) {
            requestGlobalConfig();
        }
        // 调试模式时，过期时间减小到5min，即每5min更新一次
        if (keywordConfigLoadTime >= 0) {
            long time = AdSdk.isDebugMode() ? SHORT_CACHE_EXPIRE_TIME : CACHE_EXPIRE_TIME;
            if (now - keywordConfigLoadTime > time) {
                requestKeywordConfig();
            }
        }
        checkAutoStrategyExpiry();
        // Positions in the full-upload list return true before the random draw.
        if (fullUploadPosIds != null && fullUploadPosIds.contains(posId)) {
            Logger4.debug(AdStatisticsReporter.LOG_TAG, posId + "：广告配置100%上传");
            return true;
        }
        Random random = new Random();
        // nextInt(99) yields 0 to 98; with uploadRatio 30, draws 0 to 29 upload, 30 of the 99
        // possible values.
        int result = random.nextInt(99);
        System.out.println(result);
        if (uploadRatio != 100) {
            Logger4.debug(AdStatisticsReporter.LOG_TAG, posId + "，广告命中上传几率：" + uploadRatio);
        }
        if (result < uploadRatio) {
            if (uploadRatio != 100) {
                Logger4.debug(AdStatisticsReporter.LOG_TAG, posId + "，广告命中上传几率");
            }
            return true;
        }
        if (uploadRatio != 100) {
            Logger4.debug(AdStatisticsReporter.LOG_TAG, posId + "，广告未命中上传几率");
        }
        return false;
    }

    /**
     * 是否Bidding填充缓存；
     */
    public boolean isBiddingFillRequired() {
        // Checked before the config so the override cannot be turned off by server settings.
        if (biddingOverrideFlag) {
            Logger4.info(AdStatisticsReporter.LOG_TAG,
                    "应用中有广告位在使用 自动策略/实时Bid算法，强制全局开启Bidding填充放缓存");
            return true;
        }
        GlobalPoolConfig config = AdConfigCache.getGlobalConfig();
        if (config != null && config.switchConfig != null) {
            return config.switchConfig.biddingFillRequired;
        }
        return false;
    }

    /**
     * 是否切分广告；
     */
    public boolean isSplitAdEnabled() {
        GlobalPoolConfig config = AdConfigCache.getGlobalConfig();
        if (config != null && config.switchConfig != null) {
            return config.switchConfig.splitAdEnabled;
        }
        return false;
    }

    /**
     * 与全局配置中的关键词列表做忽略大小写的匹配；列表未配置时返回 {@link #isSharePoolDisabled()}
     */
    public boolean containsBlockKeyword(String keyword) {
        List<String> blockKeywords;
        GlobalPoolConfig config = AdConfigCache.getGlobalConfig();
        if (config != null && config.switchConfig != null) {
            blockKeywords = config.switchConfig.blockKeywords;
        } else {
            blockKeywords = null;
        }
        if (blockKeywords == null) {
            return noSharePoolAll;
        }
        // equalsIgnoreCase compares whole strings, so "AD" matches "ad" but "ads" does not.
        for (String key : blockKeywords) {
            if (key.equalsIgnoreCase(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否禁用共享池;
     */
    public boolean isSharePoolDisabled() {
        // Updated only when a global config with a switch config is applied; until then it is
        // false.
        return noSharePoolAll;
    }

    /**
     * 检查[物理位]是否不使用共享池;
     * <p>
     * true: 不使用共享池;
     */
    public boolean isNotUsingSharePool(String positionId) {
        // A null or empty id, or an empty or missing list, means the shared pool is used.
        if (TextUtils.isEmpty(positionId)) {
            return false;
        }

        if (noSharePoolPosIds != null && noSharePoolPosIds.size() > 0) {
            boolean result = noSharePoolPosIds.contains(positionId);
            Logger4.debug("ygsdk_AD_LOAD", "物理位[" + positionId + "]是否不使用共享池 = " + result);
            return result;
        }

        return false;
    }

    private void onAutoStrategyLoaded(AdSourceConfig config) {
        if (Logger4.isEnabled()) {
            Logger4.log("ygsdk_AD_LOAD", "请求自动策略-Ecpm分段[成功]："
                    + JSON.toJSONString(config), 2);
        }

        // The flag is reset before saving so a refresh can start again even if saving throws.
        autoLoading.set(false);
        AdConfigManager.saveAdSourceConfig(config);
        autoStrategyLoadTime = SystemClock.elapsedRealtime();
    }

    private void onAutoStrategyFailed(VolleyError e) {
        Logger4.warn("ygsdk_AD_LOAD", "请求自动策略-Ecpm分段[失败]：" + e.getMessage(), 2);
        autoLoading.set(false);
        // The 0 stamp makes checkAutoStrategyExpiry retry on the next isFullPackageUpload call.
        autoStrategyLoadTime = 0;
    }

    /**
     * 代码位匹配不到自动策略配置时，尝试刷新自动策略接口；每个代码位只触发一次。
     *
     * @param posCode 代码位
     */
    public synchronized void refreshForMissingCode(String posCode) {
        // "EMPTY" is ignored here and never triggers a refresh.
        if ("EMPTY".equals(posCode)) {
            return;
        }

        // 已触发过刷新的代码位不再重复刷新
        if (refreshingPosCodes.contains(posCode)) {
            return;
        }

        AtomicBoolean loading = autoLoading;
        // While a request is in flight the code is not recorded, so the same code can trigger a
        // later refresh.
        if (loading.get()) {
            return;
        }

        Context context = AdSdk.getApplication();
        boolean networkConnected = NetworkUtils2.isNetworkConnected(context);
        if (!networkConnected) {
            Logger4.debug("ygsdk_AD_LOAD",
                    "无网络，且代码位[" + posCode + "]匹配不到自动策略配置,不刷新配置");
            return;
        }

        Logger4.verbose("ygsdk_AD_LOAD",
                "代码位[" + posCode + "]匹配不到自动策略配置，尝试刷新自动策略接口");
        // The code is recorded before the request starts, so a failed request is not retried
        // through this path.
        refreshingPosCodes.add(posCode);
        requestAutoStrategy();
    }

    public BigDecimal getMinEcpmRatio() {
        // With no applied value, or a failed parse, the ratio defaults to 1 and that default is
        // stored until applyGlobalConfig replaces it.
        if (minEcpmRatio == null) {
            minEcpmRatio = BigDecimal.valueOf(1);
        }
        return minEcpmRatio;
    }

    public BigDecimal getMaxEcpmRatio() {
        if (maxEcpmRatio == null) {
            maxEcpmRatio = BigDecimal.valueOf(1);
        }
        return maxEcpmRatio;
    }

    public int getBlockAdType() {
        return blockAdType;
    }

    public List<String> getBlockKeywords() {
        return blockKeywords;
    }

    public String getConfigTag() {
        return configTag;
    }

    /**
     * 全局配置中的项目 id，未配置时为 null
     */
    public String getProjectId() {
        GlobalPoolConfig config = AdConfigCache.getGlobalConfig();
        return config != null ? config.projectId : null;
    }

    /**
     * 全局配置中的竞价配置
     */
    public GlobalPoolConfig.BidSettingConfig getBidSetting() {
        GlobalPoolConfig config = AdConfigCache.getGlobalConfig();
        if (config != null) {
            return config.bidSetting;
        }
        return null;
    }

    public String getConfigKeyS() {
        GlobalPoolConfig config = AdConfigCache.getGlobalConfig();
        // "" only covers a missing config; a config whose key field is null still returns null.
        return config != null ? config.configKeyS : "";
    }

    public String getConfigKeyT() {
        GlobalPoolConfig config = AdConfigCache.getGlobalConfig();
        return config != null ? config.configKeyT : "";
    }

    /**
     * 取GDT广告源配置中的bidType，未配置时为1
     */
    public int getBidType() {
        // A null bidType re-reads the GDT source config each call; if there is still none, 1 is
        // returned without caching it.
        if (bidType == null) {
            loadBidTypeFromGdt();
        }
        if (bidType == null) {
            return 1;
        }
        return bidType.intValue();
    }

    public int getRetryCount() {
        // Values below 1, such as 0 from a config that omits the field, fall back to 3.
        if (retryCount < 1) {
            return 3;
        }
        return retryCount;
    }

    public GlobalPoolConfig.TemplateConfig getTemplateConfig(int templateId) {
        // The int id is boxed to an Integer key that matches the templateId keys stored by
        // applyGlobalConfig.
        if (templateConfigs.containsKey(templateId)) {
            return templateConfigs.get(templateId);
        } else {
            GlobalPoolConfig.TemplateConfig templateConfig = null;
            return templateConfig.getDefault();
        }
    }

    private AdConfigManager2() {
    }

    private void applyGlobalConfig(GlobalPoolConfig config) {
        if (config != null) {
            // With a null config, uploadRatio falls back to 100, so every position uploads.
            fullUploadPosIds = config.fullUploadPosIds;
            uploadRatio = config.uploadRatio != null ? config.uploadRatio : 100;

            if (config.switchConfig != null) {
                // Without a switch config both shared-pool fields keep their previous values.
                noSharePoolPosIds = config.switchConfig.noSharePoolPosIds;
                noSharePoolAll = config.switchConfig.noSharePoolAll;
            }

            try {
                // A parse failure is swallowed; if max fails after min succeeded, min holds the
                // new value and max the old one.
                minEcpmRatio = new BigDecimal(config.minEcpmRatio);
                maxEcpmRatio = new BigDecimal(config.maxEcpmRatio);
            } catch (Exception e) {

            }

            String appSourceConfig = config.appSourceConfig;
            configTag = config.configTag;
            // A non-empty source config is persisted, and the registry is cleared and rebuilt so
            // bidType is re-read from the new GDT entry.
            if (!TextUtils.isEmpty(appSourceConfig)) {
                AdConfigCache.cacheAppSourceConfig(appSourceConfig);
                AdSourceRegistry.getInstance().clear();

                try {
                    AdSourceRegistry.getInstance().refresh();
                    loadBidTypeFromGdt();
                } catch (Exception e) {
                }
            }

            List<GlobalPoolConfig.TemplateConfig> configs = config.templates;
            if (configs != null && !configs.isEmpty()) {
                // Templates merge by templateId; ids absent from this config keep their earlier
                // entries.
                for (GlobalPoolConfig.TemplateConfig templateConfig : config.templates) {
                    templateConfigs.put(templateConfig.templateId, templateConfig);
                }
            }

            AdShowIntervalChecker.record(config);
            retryCount = config.retryCount;
        } else {
            // Only the upload settings are reset; the ecpm ratios, shared-pool fields, templates
            // and retryCount keep their previous values.
            fullUploadPosIds = new ArrayList<>();
            uploadRatio = 100;
        }
        // Posted in both branches, so listeners also receive the event with a null config.
        EventBusHelper.getInstance().post(new ConfigUpdateEvent(config));
    }

    private void applyKeywordConfig(BlockedKeywordsConfig config) {
        // A valid config copies keywords and scope; scope 0, 1 and 2 only pick a log label, and
        // other values log null while blockAdType still keeps the raw number.
        if (config != null && config.isValid()) {
            blockKeywords = config.keywords;
            blockAdType = config.scope;
            String scope;
            switch (config.scope) {
                case 0:
                    scope = "所有素材";
                    break;
                case 1:
                    scope = "有包名素材";
                    break;
                case 2:
                    scope = "无包名素材";
                    break;
                default:
                    scope = null;
            }
            Logger4.debug(null, "全局屏蔽关键词配置：关键词" + blockKeywords.toString()
                    + ", 屏蔽范围: [" + scope + "]");
        } else {
            blockKeywords = null;
            // -1 marks "no keyword config" for getBlockAdType callers.
            blockAdType = -1;
            Logger4.debug(null, "全局屏蔽关键词配置：未配置");
        }
    }

    private void loadBidTypeFromGdt() {
        AdSourceIDConfig config = AdSourceRegistry.getInstance().getConfig(
                "GDT");
        if (config != null) {
            // Without a GDT config bidType keeps its previous value, possibly null.
            bidType = config.bidType;
        }
    }

    public void releaseResources() {

    }
}
