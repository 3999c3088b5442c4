/*
 * Drives the load, show and statistics cycle of ads for one physical ad position. Each load entry
 * clears the flags bitmask and sets its mode bits. startLoad then fills the high-ecpm or bottom
 * pool, or reads the cached config and runs loadWithConfig on the main thread. loadWithConfig
 * tries the cache pools first; otherwise it requests config, and LoadCallback builds a layer chain
 * through dispatchLoad and starts it with a timeout. Results return through the dispatcher from
 * initAdCallback. reportUnit reports each session once and merges the temporary pool; a static
 * registry shared by all instances is reached through WorkerBridge.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 广告加载入口，管理广告源请求与加载过程，负责回调广告事件。
 */
public class AdWorker {
    @Deprecated
    public static final String TAG = "ygsdk";
    /**
     * Shared by every AdWorker and keyed by physical position id: the static reportStatus,
     * setExtra, setExtraFlag and clearCache write into it, and WorkerBridge reads it back or fills
     * it from JSON.
     */
    private static final PositionStatusStore registry = new PositionStatusStore();
    /**
     * Single-bit mode masks stored in flags. Each load entry clears flags first and then sets one
     * or two of them: for example loadFlag2With512 leaves 2 | 512 = 514 and loadSync leaves 32.
     * FLAG_4 is tested by both isFlag4 and isBiddingMode, and FLAG_16 is only added by addFlag16,
     * on top of the current mode.
     */
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_256 = 256;
    private static final int FLAG_512 = 512;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;
    public static long LOAD_TIMEOUT = 5000L;
    /**
     * 广告的产品ID
     */
    private final String productId;

    /**
     * Pool key that the temporary pool is merged into and that loaded ads are cached under.
     * loadWithConfig and LoadCallback set it from the config, and findCachedLoader overwrites it
     * with the key of whichever pool supplied the chosen cached loader.
     */
    public String cacheKey;

    /**
     * 广告的物理位ID
     */
    private final String physicalPosId;
    /**
     * Set once by doDestroy and not cleared afterwards; startLoad, doShow, showCache and
     * LoadCallback stop early once it is true.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * Guards against overlapping loads: loadWithConfig takes it with compareAndSet(false, true)
     * only in load() mode, and finishLoad, onLoadTimeout and the empty-config exit of dispatchLoad
     * give it back. checkTimeout reads it to tell whether a load is still running.
     */
    private final AtomicBoolean loading;
    private final AdStatsReporter statsReporter;
    /**
     * Main-looper handler that carries only the load timeout posted by startLayerLoad, so
     * removeCallbacksAndMessages(null) there and in finishLoad cancels that timeout.
     */
    private final Handler mainHandler;
    /**
     * Extra callbacks handed to the AdCallbackDispatcher together with the primary listener; a
     * copy-on-write list lets addListener run on one thread while another walks the list.
     */
    private List<AdCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Log tag built from the physical position id; the high-ecpm and bottom fills swap it for a
     * different prefix through setLogTag.
     */
    private String logTag;
    /**
     * 虚拟广告位ID
     */
    private String vAdPosId;
    /**
     * 广告位类型
     */
    private int adPositionType;
    /**
     * 广告位类型名称
     */
    private String adPositionTypeName;
    /**
     * Request parameters; may be null, are replaced by showWithParams when a new set is passed,
     * and are nulled by doDestroy, so readers check for null before use.
     */
    private AdWorkerParams sdkParams;
    /**
     * Nulled by doDestroy; copyWorker then falls back to the application context.
     */
    private Context context;
    /**
     * Head of the layer chain built for the latest load, walked through getNext by
     * isAllGroupsFinished, reportLoadMode and getGroupCount, and cancelled by dispatchLoad before
     * a new chain replaces it.
     */
    private AdLoaderGroup worker;
    /**
     * Dispatcher created in the constructor by initAdCallback; the load and show events raised in
     * this class go through it, and doDestroy clears its inner listener.
     */
    private AdCallbackDispatcher adListener;
    /**
     * Set by showCache when no position config is cached yet; LoadCallback forwards the next
     * config result or failure to it before its own handling.
     */
    private AdConfigCallback configListener;
    /**
     * Session id of the latest loadWithConfig run, used by showCacheWithConfig, getCacheLoaders
     * and getTempKey; null until the first such run.
     */
    private String sessionId;
    private int flags = 0;
    /**
     * Uptime in ms when loadWithConfig last started; dispatchLoad subtracts it to pass the elapsed
     * interval to GroupLoadHelper.
     */
    private long loadStartTime;
    private long lastLoadTime;
    /**
     * False while a layer chain is loading and true once a load or failure callback ran
     * finishLoad. onLoadTimeout releases the virtual-position slot only while it is still false,
     * and showCache uses it to choose between showing its own result and failing at once.
     */
    private boolean loadFinished;

    /**
     * 共享广告实例
     */
    private AdLoader sharedLoader;
    /**
     * 高价值广告位信息
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * 兜底广告池填充配置
     */
    private BottomFillConfig highEcpmResult;
    /**
     * Config start time handed to fillHighEcpmPool; doHighEcpmFill records it as the session's
     * config start.
     */
    private long highEcpmStartTime;
    /**
     * End time handed to fillHighEcpmPool; in high-ecpm mode LoadCallback stamps it as the end
     * time of the config statistics instead of the current uptime.
     */
    private long highEcpmEndTime;
    /**
     * Comparison settings from loadWithEcpmCompare. getCompareEcpm returns its ecpm, and in
     * bidding mode reportUnit reads its start time and host fields, so it has to be present
     * whenever FLAG_4 is set.
     */
    private EcpmCompareConfig ecpmConfig;
    /**
     * 是否从缓存中加载广告
     */
    private boolean loadedFromCache;
    /**
     * Debug text collected by appendLog; stays null outside debug mode until getDebugLog creates
     * an empty builder.
     */
    private StringBuilder debugLog;
    /**
     * Per-session statistics keyed by session id, created on demand by getSessionStats.
     */
    private final Map<String, SessionStats> poolStats = new ConcurrentHashMap<>();
    /**
     * True after showCache showed an ad; makes getSucceedLoader fall back to the best cached
     * candidate. Cleared by every startLoad that passes the init and destroy checks.
     */
    private boolean showCached = false;
    /**
     * Temporary pool for this worker, created lazily by getTempPool with the cacheKey current at
     * that moment and reused afterwards.
     */
    private TempAdPool cachePool;
    /**
     * showCache检查展示后预加载的AdLoader
     */
    private AdLoader cacheLoader = null;
    /**
     * Set by the dispatcher's onAdClosed and consumed by dispatchLoad, which uses it to tell
     * whether a reload comes before the previous ad was closed.
     */
    private boolean adClosed;
    /**
     * 是否全部广告源都加载失败
     */
    public volatile boolean allSourcesFailed;
    /**
     * 物理位配置
     */
    private AdPositionParams positionInfo;

    public AdWorker(Context context, @NonNull AdPositionParams physicalPosId) {
        this(context, physicalPosId, null);
    }

    public AdWorker(Context context, @NonNull AdPositionParams physicalPosId, AdWorkerParams sdkParams) {
        this(context, physicalPosId, sdkParams, null);
    }

    /**
     * @param context       上下文
     * @param physicalPosId 广告位参数
     * @param params        sdk请求参数
     * @param adListener    广告回调
     */
    public AdWorker(Context context, @NonNull AdPositionParams physicalPosId, AdWorkerParams params, AdCallback adListener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // When the given id is registered as a product id, it is kept as productId and the
        // physical id is looked up from it; otherwise productId stays null and the id is used as
        // the physical position directly.
        if (AdConfigManager2.getInstance().hasProductId(physicalPosId.getPositionId())) {
            this.productId = physicalPosId.getPositionId();
            this.physicalPosId = AdConfigManager2.getInstance().getProductPosId(this.productId);
        } else {
            this.productId = null;
            this.physicalPosId = physicalPosId.getPositionId();
        }
        this.sdkParams = params;
        // The dispatcher is built before statsReporter is assigned; its overrides read
        // statsReporter only when an event fires, which happens after construction.
        initAdCallback(adListener);
        this.positionInfo = physicalPosId;
        logTag = "ygsdk_AD_LOAD_" + this.physicalPosId;
        this.loading = new AtomicBoolean(false);
        // Statistics are bound to the resolved physical id, not to a product id.
        this.statsReporter = new AdStatsReporter(this.physicalPosId);

        this.allSourcesFailed = false;
    }

    /**
     * 复制实例，上下文为空时使用 sdk 的上下文。
     *
     * @param src 实列对象
     */
    public static AdWorker copyWorker(AdWorker src) {
        // Builds a fresh worker on the same position with a copy of the params; flags, listeners,
        // session state and loaded ads are not carried over. A destroyed source has a null
        // context, so the application context is used.
        Context context = src.context == null ? AdSdk.getApplication() : src.context;
        return new AdWorker(context, src.positionInfo, src.sdkParams == null ? null : src.sdkParams.copy());
    }

    /**
     * These four static helpers only write into the shared registry, keyed by physical position
     * id, whose contents WorkerBridge.getCacheMap returns.
     */
    public static void reportStatus(String physicalPosId, final int status) {
        registry.putStatus(physicalPosId, status);
    }

    public static void setExtra(String physicalPosId, final String text) {
        registry.putText(physicalPosId, text);
    }

    public static void setExtraFlag(String physicalPosId, final boolean flag) {
        registry.putFlag(physicalPosId, flag);
    }

    public static void clearCache(String physicalPosId) {
        registry.remove(physicalPosId);
    }

    /**
     * Posted by startLayerLoad after timeout × layer count ms. It frees the loading guard and, if
     * no load or failure callback has arrived yet, releases this worker from
     * VirtualPositionRegistry so another worker on the same virtual position may load. Listeners
     * are not notified here.
     */
    private void onLoadTimeout() {
        loading.compareAndSet(true, false);
        if (!loadFinished) {
            VirtualPositionRegistry.getInstance().release(this);
        }
    }

    private void finishLoad() {
        // Dropping the pending timeout keeps onLoadTimeout from running after a result has already
        // arrived.
        mainHandler.removeCallbacksAndMessages(null);
        loading.compareAndSet(true, false);
        loadFinished = true;
    }

    private void notifyErrorAsync(final AdError error) {
        // Show-failure statistics are recorded on the main thread, whatever thread the error came
        // from.
        MainThreadUtils.runOnMain(() -> notifyError(error));
    }

    private void applyFillStatsMode(StatisticsInfo info, final FillInfo fillInfo) {
        // Fill mode is chosen by the first matching rule: bidding gives 3, high-ecpm 4, and only
        // FLAG_2 or sync loads look at the 256/512/2048 bits. Example: loadFlag2With512 (2 | 512)
        // skips the first two rules, matches FLAG_2, then FLAG_512, giving 2; plain load() ends at
        // 0.
        info.setFillState(fillInfo.getState());
        if (isBiddingMode()) {
            info.setFillMode(3);
        } else if (isHighEcpmMode()) {
            info.setFillMode(4);
        } else if (isFlag2() || isSyncMode()) {
            if (isFlag256()) {
                info.setFillMode(1);
            } else if (isFlag512()) {
                info.setFillMode(2);
            } else if (isFlag2048()) {
                info.setFillMode(2);
            } else {
                info.setFillMode(0);
            }
        } else {
            info.setFillMode(0);
        }
    }

    private boolean hasFlag(final int flag) {
        // True only if every bit of flag is set; with the single-bit constants this is a plain bit
        // test.
        return (flags & flag) == flag;
    }

    private void addFlag(final int flag) {
        flags |= flag;
    }

    private void clearFlags() {
        flags = 0;
    }

    private void clearFlag(final int flag) {
        flags &= ~flag;
    }

    /**
     * 根据分层组的并行数统计本次加载模式
     */
    private void reportLoadMode(String sessionId) {
        // Whether the top group is mixed decides the wording, while the serial or parallel shape
        // is read from the whole chain.
        AdLoaderGroup group = this.worker;
        boolean mixed = group instanceof MixedAdLoaderGroup;
        boolean hasParallel = false;
        boolean hasSerial = false;
        // A layer with fewer than two parallel loaders counts as serial; the walk stops as soon as
        // both kinds have been seen.
        for (; group != null; group = group.getNext()) {
            if (group.getParallelCount() < 2) {
                hasSerial = true;
            } else {
                hasParallel = true;
            }
            if (hasSerial && hasParallel) {
                break;
            }
        }
        // Example: layers with parallel counts 1 and 3 under a mixed top group give 混合串并行; a
        // non-mixed chain whose layers all have count 1 gives 串行.
        String mode = hasParallel ? mixed ? "混合串并行" : "串并行"
                : mixed ? "并行" : "串行";
        getSessionStats(sessionId).setLoadMode(mode);
    }

    /**
     * 拿到广告位配置后开始加载
     *
     * @param config    广告位配置
     * @param sessionId 本次加载的会话ID
     */
    private void loadWithConfig(@Nullable final PositionConfigBean config, final String sessionId) {
        // With no cached config the strategy type is 0, the cache and shortcut steps below are
        // skipped, and only the config request at the end is made.
        loadStartTime = SystemClock.uptimeMillis();
        int selStrategy = config != null ? config.getBidStrategyType() : 0;
        AdLog.debugAtLevel(logTag, "当前代码位[" + getPhysicalPosId() + "]请求模式为：" + ConfigRequest.getStrategyName(selStrategy), 2);
        this.sessionId = sessionId;

        // action load
        if (isLoadMode()) {
            // Only a plain load() (FLAG_1) reports a load start, checks the virtual position,
            // takes the loading guard and tries the caches in this block; other modes go straight
            // to the steps after it.
            StatisticsInfo info = new StatisticsInfo();
            info.setPositionId(physicalPosId);
            info.setSessionId(sessionId);
            StatisticsReporter.reportLoadStart(info);
            if (config != null) {
                vAdPosId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();
                statsReporter.onConfigLoaded(config, sessionId);
                // 提前设置缓存key，下面用
                cacheKey = getNormalPoolKey();
                // 如果当前虚拟位有正在拉取的广告，则不进行拉取。
                if (!TextUtils.isEmpty(vAdPosId)) {
                    // Another worker already loading the same virtual position wins: this call
                    // returns before taking the loading guard and without notifying the listener.
                    if (VirtualPositionRegistry.getInstance().isOtherLoading(vAdPosId, this)) {
                        AdLog.notice(logTag, physicalPosId + " " + vAdPosId + " 该广告有相同虚拟位在加载");
                        return;
                    } else {
                        AdLog.notice(logTag, physicalPosId + " " + vAdPosId + " 该广告作为虚拟位宿主在加载");
                    }
                }
            }

            // A second load() while one is running is dropped here; the guard is released by
            // finishLoad, onLoadTimeout or dispatchLoad's empty-config exit.
            if (!loading.compareAndSet(false, true)) {
                AdLog.warn(logTag, "当前 AdWorker 正在加载中，拦截load重复加载");
                return;
            }

            // Step 0. If the previous is valid, Returns
            if (!isAllGroupsFinished()) {
                // Reuses the result of an unfinished chain when it has an unshown, unexpired
                // loader above the bid threshold. The dispatcher's onAdLoaded runs finishLoad,
                // which also gives back the guard just taken.
                AdLoader cachedLoader = getSucceedLoader();
                if (cachedLoader != null && !cachedLoader.isShown() && !isLoaderBidLow(config, cachedLoader) && !cachedLoader.isExpired()) {
                    AdLog.warn(logTag, "当前 AdWorker 有广告填充但未展示，拦截load重复加载");
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    return;
                }
            }

            String sceneId =
                    getParams() != null ? getParams().getSceneId() : null;
            // The scene id is null when no params were given.
            statsReporter.setSceneId(sceneId);

            if (config != null) {
                vAdPosId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();

                // Step 2. Returns if exists caches
                // 检查是否有缓存
                AdLoader loader = findCachedLoader(config, false);
                // A cache hit above the bid threshold is wrapped in a one-loader group instead of
                // a network load. Unless the strategy is cache-only, a config request is still
                // sent, but it is built without a callback, so its result does not reach a
                // LoadCallback.
                if (loader != null && !isLoaderBidLow(config, loader)) {
                    applyCachedLoader(config, loader, sessionId);
                    if (!ConfigRequest.isCacheOnlyStrategy(selStrategy)) {
                        ConfigRequest strategyRequest = ConfigRequest.newBuilder()
                                .productId(productId)
                                .positionId(physicalPosId)
                                .positionType(adPositionType)
                                .sessionId(sessionId)
                                .ecpm(getCompareEcpm())
                                .loadType(getLoadType())
                                .strategyType(selStrategy).build();
                        ConfigLoader.getInstance(context).request(strategyRequest);
                    }
                    return;
                }
            }
        }

        // Step 3. Do load
        if (isSharedLoaderMode() && config != null) {
            // With a cached config, shared-loader mode (FLAG_8) returns here: with a shared loader
            // it builds a group around it, and with none nothing is loaded. Without cached config
            // it falls through to the config request.
            vAdPosId = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            adPositionTypeName = config.getAdPositionTypeName();
            cacheKey = getNormalPoolKey();
            AdLoader source = this.sharedLoader;
            if (source != null) {
                applyLoader(config, source);
                AdLog.notice(logTag, physicalPosId + " " + vAdPosId + " 该广告从其他物理位加载虚拟位中获取广告源");
            }
            return;
        }
        // 如果本广告位是填充广告位，在本广告位缓存中找广告，找到就不再填充
        if (isFlag128() && config != null) {
            // FLAG_128 looks up its own cache with isPreload = true, so the loader found is not
            // marked used, and reports it as loaded instead of filling again.
            vAdPosId = config.getVAdPosId();
            AdLoader loader = findCachedLoader(config, true);
            if (loader != null && !isLoaderBidLow(config, loader)) {
                AdLog.debug(logTag, physicalPosId + " " + vAdPosId + " 该广告已经有缓存了，不填充了");
                statsReporter.onCacheLoad(config);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                return;
            }
        }

        AdLog.notice(logTag, "物理位：" + physicalPosId + "，开始请求广告配置数据");

        // Step 4. Do config
        getSessionStats(sessionId).setConfigStartTime(SystemClock.uptimeMillis());
        // The position type falls back to 0 when no config is cached, so the request below carries
        // 0.
        this.adPositionType = config != null ? config.getAdPositionType() : 0;

        ConfigRequest.Builder configRequest = ConfigRequest.newBuilder()
                .productId(productId)
                .positionId(physicalPosId)
                .positionType(adPositionType)
                .sessionId(sessionId)
                .ecpm(getCompareEcpm())
                .loadType(getLoadType())
                .strategyType(selStrategy)
                .callback(new LoadCallback(this, sessionId));
        AdWorkerParams params = this.sdkParams;
        // forceRequest is true only when params exist and ask for it; the LoadCallback tied to
        // this session handles the response.
        ConfigRequest request = configRequest.forceRequest(params != null && params.isForceRequest()).build();
        ConfigLoader.getInstance(context).request(request);
    }

    private AdLoader firstLoader() {
        // Highest-ecpm candidate from the merged cache and temporary pools; null when none has
        // anything.
        return getCacheLoaders()[0];
    }

    private void notifyError(AdError error) {
        // Show failures are recorded against the current succeeded loader, which after showCache
        // may be the cached candidate.
        statsReporter.onShowFailed(this, getSucceedLoader(), error);
    }

    private void setWorker(AdLoaderGroup worker, Runnable postAction) {
        // The group is stored before postAction runs, because startLayerLoad reads owner.worker to
        // start it.
        this.worker = worker;
        postAction.run();
    }

    /**
     * 分层组构造完成后，投递到主线程设置并执行后续工作
     */
    private void postSetWorker(Runnable run, AdLoaderGroup worker) {
        // When async loading is on, the chain is built on a TaskExecutor thread; posting here
        // keeps storing worker and starting the load on the main thread.
        MainThreadUtils.postOnMain(() -> setWorker(worker, run), false);
    }

    private void applyLoader(final PositionConfigBean config, final AdLoader source) {
        // Wraps a loader taken from another worker into a group. The priority type is 1 for any
        // nonzero loader priority, and the group keeps the source loader's session id, not this
        // worker's.
        GroupParams args = new GroupParams();
        args.setWorker(this);
        args.setPositionId(physicalPosId);
        args.setListener(adListener);
        args.setContext(context);
        args.setParams(sdkParams);
        args.setStrategyId(config.getStgId());
        args.setPositionType(config.getAdPositionType());
        args.setPriorityType(source.getPriority() != 0 ? 1 : 0);
        args.setSessionId(source.getSessionId());
        worker = AdLoaderGroupFactory.create(args, source);
        appendLog("广告源：" + source.getSource().getSourceType());
        appendLog("策略中的优先级：" + source.getPriority());
        appendLog("优先级中的权重：" + source.getWeight());
        appendLog("是否从缓存获取：false");
        appendLog("广告源ID：" + source.getPositionId());
        statsReporter.onRealtimeLoad(config);
        worker.load();
    }

    private void applyCachedLoader(PositionConfigBean config, AdLoader loader, String sessionId) {
        // Like applyLoader, but the group takes this call's session id and the loader comes from a
        // cache pool.
        GroupParams args = new GroupParams();
        args.setWorker(this);
        args.setPositionId(physicalPosId);
        args.setListener(adListener);
        args.setContext(context);
        args.setParams(sdkParams);
        args.setStrategyId(config.getStgId());
        args.setPositionType(config.getAdPositionType());
        args.setSessionId(sessionId);
        args.setPriorityType(loader.getPriority() == 0 ? 0 : 1);
        // The worker that first loaded the cached ad is also marked as loaded from cache. In its
        // ordinary modes the load type becomes 0 for a local cache config and 1 otherwise; in
        // high-ecpm mode the loader instead takes module and position names from this config.
        AdWorker target = loader.getTargetWorker();
        if (target != null) {
            target.loadedFromCache = true;
            if (!target.isBiddingMode() && !target.isHighEcpmMode()) {
                if (config.isLocalCacheConfig()) {
                    loader.getStatisticsInfo().setLoadType("0");
                } else {
                    loader.getStatisticsInfo().setLoadType("1");
                }
            } else if (target.isHighEcpmMode()) {
                loader.getStatisticsInfo().setModuleId(config.getModuleId());
                loader.getStatisticsInfo().setModuleName(config.getModuleName());
                loader.getStatisticsInfo().setAdPosName(config.getAdPosName());
                loader.getStatisticsInfo().setAdPositionType(config.getAdPositionType());
                loader.getStatisticsInfo().setAdPositionTypeName(config.getAdPositionTypeName());
            }
        }
        worker = AdLoaderGroupFactory.create(args, loader);
        loadedFromCache = true;
        appendLog("广告源：" + loader.getSource().getSourceType());
        appendLog("策略中的优先级：" + loader.getPriority());
        appendLog("优先级中的权重：" + loader.getWeight());
        appendLog("是否从缓存获取：true");
        appendLog("广告源ID：" + loader.getPositionId());
        statsReporter.onCacheLoad(config);
        worker.load();
    }

    private void loadFromChain(GroupLoadHelper.Request args, Runnable afterAction) {
        // Once GroupLoadHelper delivers the chain, postSetWorker stores it and runs afterAction on
        // the main thread.
        GroupLoadHelper.load(args, (worker) -> postSetWorker(afterAction, worker));
    }

    /**
     * 按广告位配置构造分层组并开始加载
     *
     * @param logId 本次加载的会话ID
     * @param run   分层组就绪后执行的加载
     */
    private void dispatchLoad(String logId, PositionConfigBean config, Runnable run) {
        // Without an ad config the load goes on only for a bidding strategy; otherwise the loading
        // guard is released and the call ends with no callback to the listener.
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            loading.compareAndSet(true, false);
            return;
        }
        // A previous chain is cancelled before a new one is built. In debug mode a warning and a
        // toast appear when its loaded ad was neither shown nor closed, that is, when load was
        // called again before onAdClosed.
        AdLoaderGroup lastGroup = worker;
        if (lastGroup != null) {
            // 重复调用AdWorker.load的测试话术
            if (AdSdk.isDebugMode()) {
                AdLoader last = getSucceedLoader();
                if (last != null && !last.isShown() && !adClosed) {
                    AdLog.warn(logTag, "重复调用androidx.core.support.adcore.core.AdWorker.load，须在androidx.core.support.adcore.core.IAdListener.onAdClosed中调用");
                    AdLog.warn(logTag, "当前AdWorker未走完一个广告展示周期，重复调用androidx.core.support.adcore.core.AdWorker.load，会导致当前展示的广告源无回调，请调整至androidx.core.support.adcore.core.IAdListener.onAdClosed中调用androidx.core.support.adcore.core.AdWorker.load");
                    ToastUtils.showShort("重复调用AdWorker.load，须在onAdClosed中调用");
                }
            }
            // 本次load之前消费掉closed标记
            adClosed = false;
            // adClosed is consumed before cancelling, so each close covers only one reload.
            this.worker.cancel();
        }

        // Time since loadWithConfig last set loadStartTime, passed to the chain builder.
        long interval = SystemClock.uptimeMillis() - loadStartTime;
        // Any of FLAG_2, FLAG_4, FLAG_32, FLAG_64 or FLAG_1024 builds a bidding chain. Example:
        // loadSync (32) counts as bidding; load() (1) and loadWithSharedLoader (8) do not.
        boolean isBidding = isFlag2() || isBiddingMode() || isSyncMode() || isHighEcpmMode() || isFillMode();
        GroupLoadHelper.Request args = new GroupLoadHelper.Request();
        args.logId = logId;
        args.productId = physicalPosId;
        args.bidding = isBidding;
        args.context = context;
        args.worker = this;
        args.config = config;
        args.positionParams = positionInfo;
        args.interval = interval;

        Runnable loadAction = () -> loadFromChain(args, run);
        // With async loading enabled in the SDK config the chain is built on a TaskExecutor
        // thread; otherwise on the calling thread.
        if (AdSdk.getConfig().isAsyncLoadEnabled()) {
            TaskExecutor.post(loadAction);
        } else {
            loadAction.run();
        }
    }

    /**
     * 展示后用已展示广告的目标 AdWorker 预加载下一个广告
     */
    private void preloadAfterShow(PositionConfigBean config) {
        // Needs both the shown cached loader and a current group. The loader is attached to this
        // worker's group and then asked to preload the next ad under its own target worker's cache
        // key; a missing piece only logs.
        AdLoader loader = cacheLoader;
        if (loader != null) {
            AdLoaderGroup group = this.worker;
            if (group != null) {
                loader.setGroup(group);
                if (cacheLoader.getTargetWorker() != null) {
                    AdLoader shown = cacheLoader;
                    shown.preloadNext(shown.getTargetWorker().getCacheKey());
                    return;
                }
                AdLog.infoAtLevel("ygsdk_AD_LOAD",
                        "ShowCache检查展示后预加载失败，showCacheAdLoader.getTargetWorker()为空",
                        2);
                return;
            }
        }
        AdLog.infoAtLevel("ygsdk_AD_LOAD",
                "ShowCache检查展示后预加载失败，showCacheAdLoader=" + cacheLoader
                + ", group=" + this.worker, 2);
    }

    private AdLoader pickHigherEcpm(AdLoader first, AdLoader second) {
        // Returns the loader with the higher ecpm; ties and a null second go to first. Example:
        // 10.0 against 10.0 gives first; null first and 4.0 second gives second; both null gives
        // null.
        if (second != null) {
            if (first != null && first.getEcpm() >= second.getEcpm()) {
                return first;
            }
            return second;
        }
        return first;
    }

    private void destroyLoader(AdLoader loader) {
        // Release runs before destroy on the same loader.
        if (loader == null) {
            return;
        }
        loader.release();
        loader.destroy();
    }

    private void doDestroy() {
        // The dispatcher's listener is cleared before any loader is touched. The succeeded loader
        // is destroyed only when the virtual position can be recycled and the ad was already
        // shown; an unshown ad is left so a later onAdLoaded can move it into a cache pool.
        AdLog.debug(logTag, this + " 执行了destroy");
        destroyed.set(true);
        AdCallbackDispatcher listener = this.adListener;
        if (listener != null) {
            listener.setListener(null);
        }
        AdLoader loader = getSucceedLoader();
        if (loader != null) {
            if (!VirtualPositionRegistry.getInstance().canRecycle(this)) {
                AdLog.debugAtLevel(logTag, this + " 虚拟广告位在用，别回收广告", 2);
            } else if (loader.isShown()) {
                AdLog.debugAtLevel(logTag, this + " 销毁广告 " + loader, 2);
                destroyLoader(loader);
            }
        }
        // copyWorker and the readers of sdkParams cope with these nulls.
        context = null;
        sdkParams = null;
    }

    private void showCacheWithConfig(Activity activity, int showParam, PositionConfigBean config) {
        AdLog.info("ygsdk_AD_LOAD",
                new StringBuilder().append("ShowCache开始物理位").append(physicalPosId)
                .append("：isStartLoad=").append(this.worker != null).append(", isLoadCallback=").append(loadFinished)
                .append(", adWorker=").append(this).toString());
        // Nothing happens for a destroyed worker, for one on which no load entry was ever called
        // (flags is 0), or without config.
        if (!isDestroyed() && flags != 0 && config != null) {
            AdLoader loader = getSucceedLoader();
            // When this worker's own load has finished with a loader, it is shown through the
            // normal group path but remembered as cacheLoader, so reportUnit and preloading can
            // treat it as a showCache show.
            if (loadFinished && loader != null) {
                showCached = true;
                cacheLoader = loader;
                showWithParam(activity, showParam);
                return;
            }
            vAdPosId = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            adPositionTypeName = config.getAdPositionTypeName();
            // Otherwise the best candidate across the cache pools and this session's temporary
            // pool is used, if it is unshown and above the bid threshold.
            AdLoader[] loaders = getCacheLoaders();
            AdLoader candidate = loaders[0];
            AdLog.info("ygsdk_AD_LOAD", "ShowCache是否有可用的AdLoader=" + candidate);
            if (candidate != null && !candidate.isShown() && !isLoaderBidLow(config, candidate)) {
                AdLog.info("ygsdk_AD_LOAD",
                        "ShowCache可展示的AdLoader: adPosId=" + candidate.getSceneId() + ", adPositionId="
                        + candidate.getPositionId() + ", vPosId=" + candidate.getVaPosId() + ", isCache=" + candidate.isCache() + ", ecpm="
                        + candidate.getEcpm() + ", isBid=" + candidate.isBidding() + ", sessionId=" + candidate.getSessionId()
                        + ", workerSessionId=" + sessionId);
                // A cached loader is copied for this show, bound to this worker, its params,
                // session and dispatcher, and joined to the current group if one exists.
                if (candidate.isCache()) {
                    candidate = candidate.copyForShow(activity, this, sdkParams, sessionId, adListener);
                    if (candidate != null) {
                        AdLoaderGroup group = this.worker;
                        if (group != null) {
                            candidate.setGroup(group);
                        }
                    }
                }
                if (candidate != null) {
                    statsReporter.onShow(this, physicalPosId, sessionId);
                    showCached = true;
                    cacheLoader = candidate;
                    AdLoaderGroup group = this.worker;
                    String showSessionId;
                    // Show statistics use the group's session when a group exists, otherwise this
                    // worker's last session.
                    if (group != null) {
                        showSessionId = group.getSessionId();
                    } else {
                        showSessionId = getSessionId();
                    }
                    StatisticsReporter.markShow(physicalPosId, showSessionId);
                    if (candidate.getSource() != null && "meteor".equals(candidate.getSource().getSourceType())) {
                        MeteorCacheHelper.correctCallbackPrice(this, candidate);
                    }
                    candidate.show(activity, showParam, true);
                    SessionStats stats = getSessionStats(showSessionId);
                    // If the unit for this session was already reported, preloading starts now;
                    // otherwise reportUnit starts it once it reports.
                    if (stats != null && stats.isUploaded()) {
                        preloadAfterShow(config);
                    }
                    return;
                }
            }
            // With no usable candidate a 701 no-fill is recorded and passed to the listener as a
            // show failure.
            reportNoFill(config, showParam);
            if (adListener != null) {
                AdError error = new AdError();
                error.setCode(701);
                error.setMessage("没有广告填充");
                adListener.onAdShowFailed(error);
            }
        }
    }

    private void runBottomFill() {
        // The fill continues on the main thread after startLoad handed it to the task executor.
        MainThreadUtils.runOnMain(() -> doBottomFill());
    }

    private void runHighEcpmFill() {
        // Same main-thread hop as runBottomFill, for the high-ecpm fill.
        MainThreadUtils.runOnMain(() -> doHighEcpmFill());
    }

    private void onConfigReady(PositionConfigBean config, String sessionId) {
        // Bridges loadOnMain's main-thread hop into loadWithConfig.
        loadWithConfig(config, sessionId);
    }

    private void reportNoFill(PositionConfigBean config, int showParam) {
        // Position fields come from params when present, and config falls back to the cached
        // position config; with neither, only the error code and fill info are sent.
        StatisticsInfo info = new StatisticsInfo();
        AdWorkerParams params = this.sdkParams;
        if (params != null) {
            info.setSceneId(params.getSceneId());
            info.setPositionId(physicalPosId);
            info.setAdScene(this.sdkParams.getSceneId());
            info.setExtraInfo(this.sdkParams.getExtraInfo());
        }
        if (config == null) {
            config = AdConfigCache.getPositionConfig(physicalPosId);
        }
        if (config != null) {
            info.setCpAdPosId(config.getCpAdPosId());
            info.setVAdPosId(config.getVAdPosId());
            info.setVAdPosName(config.getVadPosName());
            info.setAdPosName(config.getAdPosName());
            info.setAdPositionType(config.getAdPositionType());
            info.setAdPositionTypeName(config.getAdPositionTypeName());
            info.setSourceName("Mustang");
            info.setShowParam(String.valueOf(showParam));
            info.setLoadType("0");
            info.setStrategyId(config.getStgId());
            info.setStrategyName(config.getStgName());
            info.setCrowdId(config.getCrowdId());
            info.setModuleId(config.getModuleId());
            info.setModuleName(config.getModuleName());
            info.setEcpmLimit(config.getEcpmLimit());
            info.setSessionId(sessionId);
        }
        StatisticsReporter.reportFillFailed(info, getFillInfo(), 701, "没有广告填充");
    }

    private void loadOnMain() {
        // Runs on a TaskExecutor thread: the cached config, possibly null, and a fresh session id
        // are taken here, so each startLoad gets its own session, then loading continues on the
        // main thread.
        PositionConfigBean config = AdConfigCache.getPositionConfig(physicalPosId);
        String newSessionId = StatisticsReporter.newSessionId();
        MainThreadUtils.runOnMain(() -> onConfigReady(config, newSessionId));
    }

    private void checkTimeout(AdLoader loader) {
        // Records a timeout check, and reports a 500 fill-timeout error through notifyErrorAsync
        // only while the loading guard is still held.
        statsReporter.onTimeoutCheck(this);
        if (loading.get()) {
            notifyErrorAsync(new AdError(500, "填充超时"));
        }
    }

    private void doShow(Activity activity, int showParam) {
        // Shows through the current group; with no group, or after destroy, nothing happens and no
        // callback fires.
        if (!isDestroyed()) {
            AdLoaderGroup group = this.worker;
            if (group != null) {
                statsReporter.onShow(this, physicalPosId, group.getSessionId());
                StatisticsReporter.markShow(physicalPosId, this.worker.getSessionId());
                this.worker.show(activity, showParam);
            }
        }
    }

    private void doBottomFill() {
        // The stored bottom-fill config is fed to a LoadCallback on a new session as if it had
        // come from the network; a failed config goes to onFailed with code -1, and no config at
        // all ends in onAdFailed.
        setLogTag("ygsdk_AD_HIGH_ECPM_" + physicalPosId);
        BottomFillConfig result = this.highEcpmResult;
        if (result != null && result.getConfig() != null) {
            String newSessionId = StatisticsReporter.newSessionId();
            getSessionStats(newSessionId).setConfigStartTime(SystemClock.uptimeMillis());
            if (this.highEcpmResult.getConfig().isSuccess()) {
                new LoadCallback(this, newSessionId).onConfigLoaded(this.highEcpmResult.getConfig());
            } else {
                new LoadCallback(this, newSessionId).onFailed(-1, this.highEcpmResult.getConfig().errorMsg);
            }
        } else {
            AdCallbackDispatcher listener = this.adListener;
            if (listener != null) {
                listener.onAdFailed("填充兜底广告池配置为空");
            }
        }
    }

    private void doHighEcpmFill() {
        // Same flow as doBottomFill, but the session's config start time is the startTime given to
        // fillHighEcpmPool rather than now.
        setLogTag("ygsdk_AD_HIGH_ECPM_" + physicalPosId);
        if (highEcpmItem != null) {
            String newSessionId = StatisticsReporter.newSessionId();
            getSessionStats(newSessionId).setConfigStartTime(highEcpmStartTime);
            if (highEcpmItem.isSuccess()) {
                new LoadCallback(this, newSessionId).onConfigLoaded(highEcpmItem);
            } else {
                new LoadCallback(this, newSessionId).onFailed(-1, highEcpmItem.errorMsg);
            }
        } else {
            AdCallbackDispatcher listener = this.adListener;
            if (listener != null) {
                listener.onAdFailed("填充高价值广告池配置为空");
            }
        }
    }

    public boolean isLoaderBidLow(final PositionConfigBean config, final AdLoader loader) {
        // Only bidding loaders are compared. The limit comes from the given config, else the
        // cached one, else -1, so without any config a non-negative ecpm passes. Example: limit
        // 5.0 and ecpm 4.2 give true, and the caller treats the loader as too low.
        if (loader != null && loader.isBidding()) {
            PositionConfigBean source = config;
            if (source == null) {
                source = AdConfigCache.getPositionConfig(physicalPosId);
            }
            double limit = source != null ? source.getBidEcpmLimit() : -1.0;
            AdLog.info("ygsdk_AD_LOAD", "广告位：" + physicalPosId + "，代码位：" + loader.getPositionId() + ", ecpm:" + loader.getEcpm() + ", bid门槛：" + limit);
            return loader.getEcpm() < limit;
        }
        return false;
    }

    public void loadSyncWith512() {
        // Every load entry clears flags first, so modes from an earlier call never carry into this
        // one; sync (32) plus 512 gives 544.
        clearFlags();
        addFlag(FLAG_512);
        addFlag(FLAG_32);
        startLoad();
    }

    public void loadSyncWith256() {
        // Sync plus 256 gives flags 288.
        clearFlags();
        addFlag(FLAG_256);
        addFlag(FLAG_32);
        startLoad();
    }

    public boolean isFlag4() {
        return hasFlag(FLAG_4);
    }

    public void loadFlag2() {
        // FLAG_2 alone gives flags 2, which dispatchLoad treats as bidding.
        clearFlags();
        addFlag(FLAG_2);
        startLoad();
    }

    public void addListener(AdCallback l) {
        // Appends to the list that was handed to the dispatcher at construction.
        this.listeners.add(l);
    }

    public boolean isLoadedFromCache() {
        return loadedFromCache;
    }

    public void loadFlag2With512() {
        // 2 | 512 = 514: getLoadType gives 5 and applyFillStatsMode gives fill mode 2.
        clearFlags();
        addFlag(FLAG_512);
        addFlag(FLAG_2);
        startLoad();
    }

    public void increaseBidCount(String sessionId) {
        // Counters are per session; getSessionStats creates the entry on first use.
        SessionStats ic = getSessionStats(sessionId);
        ic.setBidCount(ic.getBidCount() + 1);
    }

    public boolean isDestroyed() {
        return destroyed.get();
    }

    public void loadFlag2With2048() {
        // 2 | 2048 = 2050: getLoadType gives 7 and applyFillStatsMode gives fill mode 2.
        clearFlags();
        addFlag(FLAG_2048);
        addFlag(FLAG_2);
        startLoad();
    }

    public boolean isFillMode() {
        return hasFlag(FLAG_1024);
    }

    public void loadFlag2With256() {
        // 2 | 256 = 258: getLoadType gives 4 and applyFillStatsMode gives fill mode 1.
        clearFlags();
        addFlag(FLAG_256);
        addFlag(FLAG_2);
        startLoad();
    }

    public boolean isBiddingMode() {
        return hasFlag(FLAG_4);
    }

    public void loadFlag2With128() {
        // 2 | 128 = 130: a FLAG_2 load that first checks its own cache and skips filling when it
        // finds one; getLoadType gives -1 here.
        clearFlags();
        addFlag(FLAG_2);
        addFlag(FLAG_128);
        startLoad();
    }

    public void increaseGroupLength(String sessionId) {
        SessionStats ic = getSessionStats(sessionId);
        ic.setGroupLength(ic.getGroupLength() + 1);
    }

    public boolean isHighEcpmMode() {
        return hasFlag(FLAG_64);
    }

    public boolean isAllGroupsFinished() {
        // No chain counts as finished, so a worker that never loaded passes; otherwise every layer
        // must report finished.
        AdLoaderGroup group = worker;

        if (group == null) {
            return true;
        }
        while (group != null) {
            if (!group.isFinished()) {
                return false;
            }
            group = group.getNext();
        }
        return true;
    }

    public boolean isSyncMode() {
        return hasFlag(FLAG_32);
    }

    public void loadWithSharedLoader(AdLoader source) {
        // Shared-loader mode (FLAG_8): the loader is stored for loadWithConfig or LoadCallback to
        // wrap in a group.
        clearFlags();
        addFlag(FLAG_8);
        this.sharedLoader = source;
        startLoad();
    }

    public String appendLog(final String key) {
        // Outside debug mode nothing is stored and a fixed placeholder is returned; in debug mode
        // the whole log so far is returned.
        if (AdSdk.isDebugMode()) {
            if (debugLog == null) {
                debugLog = new StringBuilder("");
            }
            debugLog.append(key);
            debugLog.append("\n");
            return debugLog.toString();
        }
        return "非测试环境不输出";
    }

    public boolean isFlag16() {
        return hasFlag(FLAG_16);
    }

    /**
     * 从各缓存池取出候选广告，按比较器排序后返回第一个
     *
     * @param enableHighEcpm 是否查询高价广告池
     * @param isPreload      是否预加载
     */
    public AdLoader peekBestCachedLoader(boolean enableHighEcpm, boolean isPreload) {
        // The high-ecpm, shared and bottom keys are all the position type as text, so they differ
        // only in which pool is asked.
        String normalPosId = getNormalPoolKey();
        String hepPosId = getHighEcpmPoolKey();
        String sharedPosId = getSharedPoolKey();
        String fillPosId = getBottomPoolKey();

        List<AdLoader> list = new ArrayList<>();
        // 是否走高价反查询逻辑
        if (enableHighEcpm) {
            list.add(AdCachePool.getHighEcpmPool().getHighEcpmCacheAd(hepPosId, null, false, isPreload));
        }
        list.add(AdCachePool.getSharedPool().getSharedCacheAd(sharedPosId, getPhysicalPosId(), getVAdPosId(), null, false, isPreload));
        list.add(AdCachePool.getNormalPool().findLoader(normalPosId, isPreload));

        // 兜底缓存
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(physicalPosId);
        // The bottom pool is consulted only when BottomAdPoolManager allows it for this position
        // and its cached config.
        if (BottomAdPoolManager.getInstance().shouldUseBottomPool(physicalPosId, positionConfig)) {
            list.add(AdCachePool.getBottomPool().peekLoader(fillPosId));
        }

        // Each pool may contribute null. The list always holds at least the shared and normal
        // entries, so get(0) is in range; which entry comes first, nulls included, is decided by
        // EcpmComparator.
        Collections.sort(list, new EcpmComparator());
        return list.get(0);
    }

    public boolean isLoadMode() {
        return hasFlag(FLAG_1);
    }

    public void putTempLoader(String sessionId, AdLoader source) {
        // Stores a loader in this worker's temporary pool under the given session id.
        TempAdPool pool = getTempPool();
        pool.put(sessionId, source);
    }

    public boolean isSessionFinished(String sessionId) {
        SessionStats stats = getSessionStats(sessionId);
        return stats.isFinished();
    }

    public boolean isFlag512() {
        return hasFlag(FLAG_512);
    }

    public boolean isFlag2048() {
        return hasFlag(FLAG_2048);
    }

    public void close() {
        // The listener is told first, which sets adClosed through the dispatcher; then the
        // succeeded loader is destroyed only if it was shown.
        AdCallbackDispatcher listener = this.adListener;
        if (listener != null) {
            listener.onAdClosed();
        }
        AdLoader loader = getSucceedLoader();
        if (loader != null && loader.isShown()) {
            destroyLoader(loader);
        }
    }

    public boolean isFlag2() {
        return hasFlag(FLAG_2);
    }

    public boolean isFlag128() {
        return hasFlag(FLAG_128);
    }

    public void mergeTempPool(String key) {
        // The target pool follows the mode: high-ecpm mode merges into the high-ecpm pool, fill
        // mode into the bottom pool, every other mode into the normal pool.
        TempAdPool pool = getTempPool();
        if (isHighEcpmMode()) {
            AdCachePool.getHighEcpmPool().mergeTempPool(key, pool);
        } else if (isFillMode()) {
            AdCachePool.getBottomPool().mergeTempPool(key, pool);
        } else {
            AdCachePool.getNormalPool().mergeTempPool(key, pool);
        }
    }

    public void destroy() {
        // Destruction is queued on the main thread, so isDestroyed stays false until it runs.
        MainThreadUtils.postOnMain(() -> doDestroy(), false);
    }

    public boolean isReady() {
        // Ready means the group reports ready and its succeeded loader passes the bid threshold; a
        // loader that is not bidding always passes.
        AdLoaderGroup group = this.worker;
        if (group != null && group.isReady()) {
            return !isLoaderBidLow(null, getSucceedLoader());
        }
        return false;
    }

    public boolean isFlag256() {
        return hasFlag(FLAG_256);
    }

    public AdCallback getAdCallback() {
        return adListener;
    }

    public boolean containsLoader(AdLoader loader) {
        // False when there is no chain.
        AdLoaderGroup group = this.worker;
        if (group != null) {
            return group.contains(loader);
        }
        return false;
    }

    public TempAdPool getTempPool() {
        // Created with whatever cacheKey holds at the first call and reused afterwards, so later
        // changes to cacheKey do not move it.
        TempAdPool pool = cachePool;
        if (pool != null) {
            return pool;
        }
        if (isHighEcpmMode()) {
            cachePool = new TempAdPool(cacheKey);
        } else if (isFillMode()) {
            cachePool = new TempAdPool(cacheKey);
        } else {
            cachePool = new TempAdPool(cacheKey);
        }
        return cachePool;
    }

    public boolean isLoaderValid() {
        // A succeeded loader that is not expired counts as valid even if it was already shown.
        return getSucceedLoader() != null && !getSucceedLoader().isExpired();
    }

    /** 有已加载、未展示、未过期的广告在等待展示 */
    public boolean isWaitingFill() {
        // Unlike isLoaderValid, a shown or not yet loaded loader does not count here.
        AdLoader loader = getSucceedLoader();
        return loader != null && loader.isLoaded() && !loader.isShown() && !loader.isExpired();
    }

    /** 当前有加载成功的广告源 */
    public boolean hasCurrentLoader() {
        return getSucceedLoader() != null;
    }

    public void initAdCallback(AdCallback listener) {
        // Wraps the caller's listener and the listeners list in a dispatcher whose overrides
        // update this worker's state and statistics before calling super to reach the listeners.
        adListener = new AdCallbackDispatcher(listener, listeners) {
            private void notifyShowed() {
                AdStatsReporter reporter = AdWorker.this.statsReporter;
                AdWorker owner = AdWorker.this;
                reporter.onShowed(owner, owner.getSucceedLoader());
            }

            // Tracks the show, hands the statistics step to the main thread, then passes the event
            // on.
            @Override
            public void onAdShowed() {
                AdEventTracker.onShow(AdWorker.this.physicalPosId);
                MainThreadUtils.runOnMain(() -> notifyShowed());
                super.onAdShowed();
            }

            // A show failure is tracked and recorded through notifyErrorAsync before the listeners
            // hear of it.
            @Override
            public void onAdShowFailed(AdError error) {
                AdEventTracker.onShowFailed(AdWorker.this.physicalPosId, error);
                AdWorker.this.notifyErrorAsync(error);
                super.onAdShowFailed(error);
            }

            @Override
            public void onAdClosed() {
                AdWorker.this.adClosed = true;
                super.onAdClosed();
            }

            // Any load failure ends the load through finishLoad before the listeners are called;
            // only the exact message 所有广告源加载失败 sets allSourcesFailed.
            @Override
            public void onAdFailed(String msg) {
                AdLog.debug(AdWorker.this.logTag, AdWorker.this + "，执行了 onAdFailed : " + msg);
                if (AdWorker.this.isLoadMode()) {
                    AdEventTracker.onLoadFailed(AdWorker.this.physicalPosId, msg);
                }
                AdWorker.this.finishLoad();
                if ("所有广告源加载失败".equals(msg)) {
                    AdWorker.this.allSourcesFailed = true;
                }
                super.onAdFailed(msg);
            }

            // A loaded ad below the bid threshold is turned into onAdFailed, which ends the load,
            // and a bid failure is reported; the listener does not get onAdLoaded for it.
            @Override
            public void onAdLoaded() {
                AdLoader loader = AdWorker.this.getSucceedLoader();
                LoadedAdChecker.check(AdWorker.this, loader);
                AdLog.debug(AdWorker.this.logTag,
                        new StringBuilder().append(AdWorker.this)
                        .append("，执行了 onAdLoaded 引用计数： ")
                        .append(loader != null ? loader.getUseCount() : -1).toString());
                if (AdWorker.this.isLoaderBidLow(null, loader)) {
                    onAdFailed("bid竟胜但低于门槛值");
                    StatisticsReporter.reportBidFailed(loader.getStatisticsInfo(), 2, "bid竟胜但低于门槛值");
                    return;
                }
                if (AdWorker.this.isLoadMode()) {
                    AdEventTracker.onLoaded(AdWorker.this.physicalPosId, AdWorker.this.getSucceedLoader());
                }
                // The loading guard and the timeout are cleared before the listeners run.
                AdWorker.this.finishLoad();
                super.onAdLoaded();
                // If the worker was destroyed while loading, an unshown, freshly loaded ad with
                // nonzero priority is kept by adding it under cacheKey to the high-ecpm pool in
                // high-ecpm mode, or to the normal pool otherwise.
                if (AdWorker.this.isDestroyed() && loader != null && !loader.isShown() && !loader.isCache() && loader.getPriority() != 0) {
                    if (AdWorker.this.isHighEcpmMode()) {
                        AdCachePool.getHighEcpmPool().addLoader(AdWorker.this.cacheKey, loader);
                    } else {
                        AdCachePool.getNormalPool().addLoader(AdWorker.this.cacheKey, loader);
                    }
                }
            }
        };
    }

    /**
     * 优先查询高价值广告位，然后共享广告位，再查询自己广告位
     */
    @Nullable
    private AdLoader findCachedLoader(PositionConfigBean config, boolean isPreload) {
        // Returns the highest-ecpm hit among the high-ecpm, shared and normal pools, or null.
        // Example: high-ecpm 8, shared 12, normal 10: the inner pick gives shared 12, the outer
        // compares normal 10 with it and keeps shared.
        String normalPosId = getNormalPoolKey();
        String hepPosId = getHighEcpmPoolKey();
        String sharedPosId = getSharedPoolKey();

        AdLoader hepLoader = null, normalLoader = null;

        // 是否由参数指定不查询高价广告池
        boolean flag = getParams() != null && getParams().isSkipHighEcpmPool();

        // The high-ecpm pool is skipped when params ask for it or the switch denies it; an empty
        // high-ecpm pool triggers a refill request with argument 1.
        if (!flag && HighEcpmPoolSwitch.getInstance().isEnableHighEcpmPool(physicalPosId, config)) {
            AdLog.infoAtLevel(logTag, "支持从高价广告池获取广告", 2);
            hepLoader = AdCachePool.getHighEcpmPool().getHighEcpmCacheAd(hepPosId, null, false, false);
            if (hepLoader != null) {
                AdLog.info(logTag, "高价广告池中查询广告 " + hepLoader.getPositionId());
                AdLog.info(logTag, "高价广告池中查询广告ECPM " + hepLoader.getEcpm());
            } else {
                AdLog.infoAtLevel(logTag, "高价广告池无缓存广告", 2);
                AdConfigRepository.getInstance().fillHighPricePool(1);
            }
        } else {
            if (flag) {
                AdLog.info(logTag, "本次加载，AdWorker 参数指定 不从高价广告池查询广告");
            } else {
                AdLog.info(logTag, "不支持从高价广告池查询广告");
            }
        }

        AdLoader shared = AdCachePool.getSharedPool().getSharedCacheAd(sharedPosId, getPhysicalPosId(), getVAdPosId(), null, false, false);
        // cached records whether findCache finds an entry for this position; it decides below
        // whether a shared hit alone may be used.
        boolean cached = AdCachePool.getSharedPool().findCache(sharedPosId, getPhysicalPosId(), getVAdPosId(), true) != null;
        if (shared != null) {
            AdLog.info(logTag, "共享广告池中查询广告 " + shared.getPositionId());
            AdLog.info(logTag, "共享广告池中查询广告ECPM " + shared.getEcpm());
        } else {
            AdLog.infoAtLevel(logTag, "共享广告池无缓存广告", 2);
        }

        // The normal pool is read only when the config enables caching.
        if (!config.isEnableCache()) {
            AdLog.info(logTag, "广告池配置不支持缓存，不从普通缓存池获取广告");
        } else {
            AdLog.infoAtLevel(logTag, "广告池配置支持缓存", 2);
            normalLoader = AdCachePool.getNormalPool().getLoader(normalPosId);
            if (normalLoader != null) {
                AdLog.info(logTag, "普通广告池中查询广告 " + normalLoader.getPositionId());
                AdLog.info(logTag, "普通广告池中查询广告ECPM " + normalLoader.getEcpm());
            } else {
                AdLog.infoAtLevel(logTag, "普通广告池无缓存广告", 2);
            }
        }
        // Use The Highest Ecpm
        AdLoader loader = pickHigherEcpm(normalLoader, pickHigherEcpm(hepLoader, shared));
        // With no high-ecpm and no normal hit, a shared hit is used only when findCache also found
        // an entry; otherwise the caller goes on to a real-time load.
        if ((hepLoader == null) && (normalLoader == null) && !cached) {
            AdLog.debug(logTag, "普通缓存为空 且 共享池没有该物理位或虚拟位的缓存，继续走实时请求");
            loader = null;
        }
        if (loader != null) {
            // When the high-ecpm loader lost, its own ecpm and the winner's ecpm are written into
            // its statistics.
            if (null != hepLoader && loader != hepLoader) {
                hepLoader.getStatisticsInfo().setHighEcpmValue(hepLoader.getEcpm());
                double loaderECPM = loader.getEcpm();
                hepLoader.getStatisticsInfo().setWinnerEcpm(loaderECPM);
            }
            AdLog.info(logTag, "最终加载的缓存广告位 " + loader.getPositionId());
            // Only a real use marks the loader used; the FLAG_128 check passes isPreload = true
            // and leaves it unmarked.
            if (!isPreload) {
                loader.markUsed();
            }
            // cacheKey follows the pool the winner came from, so later merges and re-caching use
            // that pool's key.
            if (loader.isHighEcpmCache()) {
                this.cacheKey = hepPosId;
            } else if (loader.isSharedCache()) {
                this.cacheKey = sharedPosId;
            } else {
                this.cacheKey = normalPosId;
            }
            return loader;
        }
        return null;
    }

    private void startLoad() {
        // The SDK must be initialised, otherwise the listener gets onAdFailed and nothing else
        // runs; a destroyed worker only logs.
        if (!AdSdk.isInitialized()) {
            if (adListener != null) {
                adListener.onAdFailed("pleases init sdk first");
            }
            return;
        }

        if (isDestroyed()) {
            AdLog.warn(logTag, "AdWorker 已经执行destroy() 了");
            return;
        }

        // Results of the previous load are cleared only once these checks pass.
        allSourcesFailed = false;
        showCached = false;

        // 检查当前代码位是否被关闭
        GlobalPoolConfig config = AdConfigCache.getGlobalConfig();
        // A position listed as closed in the global config fails at once with a message, before
        // any statistics start.
        List<String> l = config != null ? config.closedPositions : null;
        if (l != null && l.size() > 0 && l.contains(physicalPosId)) {
            AdLog.alert(logTag, "=========================该广告位服务器已配置为[关闭]，不再发起广告请求===========================");
            if (adListener != null) {
                adListener.onAdFailed("该广告位服务器已配置为[关闭]，不再发起广告请求");
            }
            return;
        }
        statsReporter.onStartLoad();
        // High-ecpm and bottom fills skip the config lookup and use what fillHighEcpmPool or
        // fillBottomPool stored; every other mode reads the cached config in loadOnMain.
        if (isHighEcpmMode()) {
            // 填充高价广告位
            AdLog.debug(logTag, "AdWorker 开始填充高价池广告位：" + physicalPosId);
            TaskExecutor.getInstance().execute(() -> runHighEcpmFill());
            return;
        }
        if (isFillMode()) {
            // 填充兜底广告位
            AdLog.debug(logTag, "AdWorker 开始填充兜底池广告位：" + physicalPosId);
            TaskExecutor.getInstance().execute(() -> runBottomFill());
            return;
        }
        TaskExecutor.post(() -> loadOnMain());
    }

    /**
     * 合并缓存池与临时池的广告，按 ecpm 取出最高的两个
     */
    private AdLoader[] getCacheLoaders() {
        // Merges the two best loaders from the cache pools with the type 0 and type 1 loaders of
        // this session in the temporary pool, keeping the two highest ecpm values in order.
        String posId = physicalPosId;
        AdLoader waterfallLoader = null;
        AdLoader[] loaders = AdCacheSelector.findBestCachedLoaders(posId, this, null, true, false);
        if (loaders != null && loaders[0] != null) {
            AdLog.info("ygsdk_AD_LOAD",
                    "showCache缓存池-0: adPosId=" + loaders[0].getSceneId() + ", adPositionId=" + loaders[0].getPositionId()
                    + ", vPosId=" + loaders[0].getVaPosId() + ", isCache=" + loaders[0].isCache() + ", ecpm=" + loaders[0].getEcpm()
                    + ", isBid=" + loaders[0].isBidding() + ", sessionId=" + loaders[0].getSessionId() + ", workerSessionId=" + sessionId);
        }
        if (loaders != null && loaders[1] != null) {
            AdLog.info("ygsdk_AD_LOAD",
                    "showCache缓存池-2: adPosId=" + loaders[1].getSceneId() + ", adPositionId=" + loaders[1].getPositionId()
                    + ", vPosId=" + loaders[1].getVaPosId() + ", isCache=" + loaders[1].isCache() + ", ecpm=" + loaders[1].getEcpm()
                    + ", isBid=" + loaders[1].isBidding() + ", sessionId=" + loaders[1].getSessionId() + ", workerSessionId=" + sessionId);
        }
        // The temporary pool is searched only when cacheKey is set.
        String key = getCacheKey();
        AdLoader biddingLoader;
        if (key != null) {
            waterfallLoader = getTempLoader(key, sessionId, 0);
            if (waterfallLoader != null) {
                AdLog.info("ygsdk_AD_LOAD",
                        "showCache临时池瀑布流: adPosId=" + waterfallLoader.getSceneId() + ", adPositionId="
                        + waterfallLoader.getPositionId() + ", vPosId=" + waterfallLoader.getVaPosId() + ", isCache=" + waterfallLoader.isCache() + ", ecpm=" + waterfallLoader.getEcpm()
                        + ", isBid=" + waterfallLoader.isBidding() + ", sessionId=" + waterfallLoader.getSessionId() + ", workerSessionId=" + sessionId);
            }
            biddingLoader = getTempLoader(key, sessionId, 1);
            if (biddingLoader != null) {
                AdLog.info("ygsdk_AD_LOAD",
                        "showCache临时池Bidding: adPosId=" + biddingLoader.getSceneId() + ", adPositionId=" + biddingLoader.getPositionId()
                        + ", vPosId=" + biddingLoader.getVaPosId() + ", isCache=" + biddingLoader.isCache() + ", ecpm=" + biddingLoader.getEcpm()
                        + ", isBid=" + biddingLoader.isBidding() + ", sessionId=" + biddingLoader.getSessionId() + ", workerSessionId=" + sessionId);
            }
        } else {
            biddingLoader = null;
        }
        // Each temporary loader is inserted into the ordered pair, ties going to the temporary
        // loader. Example: pools give 10 and 6, type 0 gives 8 and type 1 gives 12: 8 takes second
        // place (10, 8), then 12 takes first (12, 10).
        AdLoader[] result = {loaders[0], loaders[1]};
        if (result[0] != null) {
            if (waterfallLoader != null) {
                if (waterfallLoader.getEcpm() >= result[0].getEcpm()) {
                    result[1] = result[0];
                    result[0] = waterfallLoader;
                } else if (result[1] == null || waterfallLoader.getEcpm() >= result[1].getEcpm()) {
                    result[1] = waterfallLoader;
                }
            }
        } else {
            result[0] = waterfallLoader;
        }
        if (result[0] != null) {
            if (biddingLoader != null) {
                if (biddingLoader.getEcpm() >= result[0].getEcpm()) {
                    result[1] = result[0];
                    result[0] = biddingLoader;
                } else if (result[1] == null || biddingLoader.getEcpm() >= result[1].getEcpm()) {
                    result[1] = biddingLoader;
                }
            }
        } else {
            result[0] = biddingLoader;
        }
        return result;
    }

    public String getSharedPoolKey() {
        // The shared, high-ecpm and bottom keys are all the position type as text; for example
        // type 3 gives "3", and the keys are told apart only by the pool they are used with.
        return String.valueOf(adPositionType);
    }

    public boolean isSharedLoaderMode() {
        return hasFlag(FLAG_8);
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    /**
     * Null when no loader succeeded.
     */
    public AdInfo getAdInfo() {
        AdLoader loader = getSucceedLoader();
        if (loader != null) {
            return loader.getAdInfo();
        }
        return null;
    }

    public void addFlag16() {
        addFlag(FLAG_16);
    }

    public AdLoaderGroup getWorker() {
        return worker;
    }

    public void show(Activity activity) {
        showWithParams(activity, -1, null);
    }

    public int getGroupCount() {
        // Counts layers by walking getNext, starting from the first inner group of a mixed group;
        // with no chain it returns 1. Example: three layers and a 3000 ms group timeout give a
        // 9000 ms load timeout in startLayerLoad.
        AdLoaderGroup group = this.worker;
        if (group instanceof MixedAdLoaderGroup) {
            group = ((MixedAdLoaderGroup) group).getFirstGroup();
        }
        int count = 0;
        if (group == null) {
            count = 1;
        }
        while (group != null) {
            group = group.getNext();
            count++;
        }
        return count;
    }

    public void showWithParam(Activity activity, int showParam) {
        showWithParams(activity, showParam, null);
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void showWithParams(Activity activity, int showParam, AdWorkerParams params) {
        // New params replace the stored ones only when given; the show itself runs on the main
        // thread.
        if (params != null) {
            this.sdkParams = params;
        }
        MainThreadUtils.runOnMain(() -> doShow(activity, showParam));
    }

    public FillInfo getFillInfo() {
        return statsReporter.getFillInfo();
    }

    public void showWithSdkParams(Activity activity, AdWorkerParams params) {
        showWithParams(activity, -1, params);
    }

    public AdSource getAdSource() {
        AdLoader loader = getSucceedLoader();
        return loader != null ? loader.getSource() : null;
    }

    public void showCache(Activity activity, int showParam) {
        // Needs a live worker on which a load entry was called. Without cached config, a
        // configListener is installed that LoadCallback calls on the next config result; if the
        // load already finished it fails at once with 701. The listener stays installed
        // afterwards.
        if (!isDestroyed() && flags != 0) {
            PositionConfigBean config = AdConfigCache.getPositionConfig(this.physicalPosId);
            if (config == null) {
                configListener = new AdConfigCallback() {
                    @Override
                    public void onFailed(int code, String msg) {
                        if (AdWorker.this.adListener != null) {
                            AdError error = new AdError();
                            error.setCode(code);
                            error.setMessage(msg);
                            AdWorker.this.adListener.onAdShowFailed(error);
                        }
                    }

                    @Override
                    public void onConfigLoaded(PositionConfigBean loadedConfig) {
                        AdWorker.this.showCacheWithConfig(activity, showParam, loadedConfig);
                    }
                };
                if (loadFinished) {
                    AdLog.debug(logTag, "showCache无配置，已回调但配置为空，物理位"
                            + this.physicalPosId);
                    configListener.onFailed(701, "没有广告填充");
                } else {
                    AdLog.debug(logTag, "showCache无配置，等待配置信息返回，物理位"
                            + this.physicalPosId);
                }
            } else {
                AdLog.debug(logTag, "showCache有配置，进入showCache逻辑，物理位"
                        + this.physicalPosId);
                showCacheWithConfig(activity, showParam, config);
            }
        }
    }

    public String getLogTag() {
        return logTag;
    }

    public Double getBidLimitEcpm() {
        // Null until fillHighEcpmPool stores an item.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = this.highEcpmItem;
        if (item == null) {
            return null;
        }
        return item.bidLimitEcpm;
    }

    public String getBottomPoolKey() {
        return String.valueOf(adPositionType);
    }

    public AdLoader getTempLoader(final String key, final String sessionId, int type) {
        // Looks up a loader of the given type for key and session in this worker's temporary pool.
        TempAdPool pool = getTempPool();
        return pool.get(key, sessionId, type);
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void checkLoadTimeout() {
        checkTimeout(getSucceedLoader());
    }

    public long getLoadDuration(String sessionId) {
        return statsReporter.getLoadDuration(sessionId);
    }

    public SessionStats getSessionStats(String sessionId) {
        // Entries are created on first request with the position config cached at that moment, so
        // callers get a non-null entry.
        SessionStats ic;
        if (poolStats.containsKey(sessionId)) {
            ic = poolStats.get(sessionId);
        } else {
            ic = new SessionStats();
            ic.setPositionSetting(AdConfigCache.getPositionConfig(physicalPosId));
            poolStats.put(sessionId, ic);
        }
        return ic;
    }

    @Deprecated
    public void enableMTrack() {
        // Shows a hint toast in debug mode, then turns on tracking with the scene id, which is
        // null without params.
        if (AdSdk.isDebugMode()) {
            Toast.makeText(context,
                    "如需使用MGet功能，请在SDK初始时设置builder.enableMTrack(true)",
                    Toast.LENGTH_SHORT).show();
        }
        AdStatsReporter reporter = statsReporter;
        AdWorkerParams params = this.sdkParams;
        reporter.enableTrack(params != null ? params.getSceneId() : null);
    }

    public String getDebugLog() {
        if (debugLog == null) {
            debugLog = new StringBuilder("");
        }
        return debugLog.toString();
    }

    public void setLoadStatus(final String sessionId, int status) {
        SessionStats ic = getSessionStats(sessionId);
        ic.setLoadStatus(status);
    }

    public String getHighEcpmPoolKey() {
        return String.valueOf(adPositionType);
    }

    public void updateBidResult(String sessionId, BidResultHolder.Result info) {
        // A null result is ignored, and nothing is recorded while the session has no statistics
        // info, which LoadCallback sets after a successful config.
        if (info == null) {
            return;
        }

        SessionStats ic = getSessionStats(sessionId);
        StatisticsInfo si = ic.getStatInfo();
        if (si != null) {
            si.setBidSourceId(info.sourceId);
            si.setBidSourceName(info.sourceName);
            si.setBidEcpm(info.ecpm);
            si.setBidPrice(info.price);
            si.setBidExtra(info.extra);
            si.setBidType(2);
            if (si.getBidType() > 0) {
                si.setBidType(si.getBidType());
            } else {
                si.setBidType(2);
            }

            // Winner details are copied only when a winner is present.
            if (info.winner != null) {
                si.setWinInfo(info.winner.getWinResult());
                si.setPrices(info.winner.getFirstPrice(), info.winner.getSecondPrice());
            }
        }
    }

    public String getFlagsString() {
        // Example: loadFlag2With512 leaves 514, printed as 1000000010.
        return Integer.toBinaryString(flags);
    }

    public void copyStatsFromLoader(String sessionId, AdLoader loader) {
        // Copies request, source, ecpm and ad type fields of a loader into the session's
        // statistics, if the session has any.
        SessionStats ic = getSessionStats(sessionId);
        StatisticsInfo source = loader.getStatisticsInfo();
        StatisticsInfo si = ic.getStatInfo();
        if (si != null) {
            si.setRequestId(source.getRequestId());
            si.setSourcePosId(source.getSourcePosId());
            si.setSourceType(source.getSourceType());
            si.setAdSourceId(source.getAdSourceId());
            si.setEcpm(source.getEcpm());
            si.setAdType(source.getAdType());
            si.setAdStyle(source.getAdStyle());
        }
    }

    public Double getCompareEcpm() {
        return ecpmConfig == null ? null : ecpmConfig.getEcpm();
    }

    public void setStatUploaded(String sessionId, boolean isUploaded) {
        // Assumes the session already has statistics info.
        SessionStats ic = getSessionStats(sessionId);
        StatisticsInfo si = ic.getStatInfo();
        si.setUploaded(isUploaded);
    }

    public String getNormalPoolKey() {
        // Ads on a virtual position are pooled under the virtual id, so physical positions with
        // the same virtual id use the same normal pool key; without one the physical id is used.
        if (TextUtils.isEmpty(vAdPosId)) {
            return physicalPosId;
        }
        return vAdPosId;
    }

    public synchronized void reportUnit(String sessionId) {

        // Reports one session's ad unit at most once: the uploaded flag is checked here and set
        // after reporting, and synchronized keeps two callers on this worker from both reporting.
        SessionStats ic = getSessionStats(sessionId);
        boolean uploaded = ic.isUploaded();
        int bidSize = ic.getBidCount();
        int duplicateItemSize = ic.getDuplicateCount();
        int groupLen = ic.getGroupLength();
        String groupId = ic.getGroupId();
        StatisticsInfo si = ic.getStatInfo();
        int configStatus = si.getFillTargetNum();
        boolean isFromCache = si.isConfigFromCache();
        String localStgReason = si.getLocalStgReason();
        si.setFillState(statsReporter.getFillState());
        boolean reportUnit;
        if (!uploaded) {
            // The reported loader is the succeeded one, unless showCache showed a loader from this
            // same session and there is no succeeded loader or the shown one has the higher ecpm;
            // then the shown one is reported.
            AdLoader loader = getSucceedLoader();
            long minClick;
            if (si != null) {
                minClick = si.getStartTime();
            } else {
                minClick = ic.getLoadStartTime();
            }
            long now = SystemClock.uptimeMillis();
            // showCache已经展示的是实时加载的广告
            if (null != cacheLoader && cacheLoader.getSessionId().equals(sessionId) && (null == loader || loader.getEcpm() < cacheLoader.getEcpm())) {
                loader = cacheLoader;
                AdLog.debug("ygsdk_AD_STATIST_" + physicalPosId, "showCache已展示了实时加载的AdLoader代码位" + loader.getPositionId());
            }
            if (loader != null) {
                StatisticsInfo unitInfo;
                // Read as (not shared and not cache) or same session: a fresh loader or one loaded
                // in this session reports its own statistics, while a loader cached from another
                // session reports through this session's statistics.
                if (!loader.isSharedCache() && !loader.isCache() || loader.getSessionId().equals(sessionId)) {
                    unitInfo = loader.getStatisticsInfo();
                    unitInfo.setAdSourceId(loader.getPositionId());
                    if (isBiddingMode()) {
                        unitInfo.setMixAdSourceId(loader.getPositionId());
                        unitInfo.setMixSourceType(loader.getSource().getSourceType());
                        unitInfo.setMixEcpm(loader.getEcpm());
                        unitInfo.setMixEcpmType(loader.getStatisticsInfo().getEcpmType());
                        unitInfo.setMixDuration(loader.getLoadedTime() - ecpmConfig.getStartTime());
                    }
                } else {
                    AdLog.info("ygsdk_AD_STATIST_" + physicalPosId, "如果是从共享缓存池里拿出来的广告，那么它的ad_unit 埋点，需要用原来广告自己的，不能用共享池里的广告的");
                    if (isBiddingMode()) {
                        si.setMixAdSourceId(si.getAdSourceId());
                        si.setMixSourceType(si.getSourceType());
                        si.setMixEcpm(si.getEcpm());
                        si.setMixEcpmType(si.getEcpmType());
                        si.setMixDuration(SystemClock.elapsedRealtime() - ecpmConfig.getStartTime());
                    }
                    unitInfo = si;
                }
                AdLog.debug("ygsdk_AD_STATIST_" + physicalPosId, "当前Unit所使用的代码位：" + unitInfo.getAdSourceId() + ",来自物理位：" + unitInfo.getPositionId() + ", ecpm : " + unitInfo.getEcpm());
                applyFillStatsMode(unitInfo, getFillInfo());

                // Load type by mode, first match wins: bidding 2, high-ecpm 3, fill 6, then 256,
                // 512 and 2048 give 4, 5 and 7; other modes keep the value already stored.
                if (isBiddingMode()) {
                    unitInfo.setLoadType("2");
                    unitInfo.setHostSourceId(ecpmConfig.getHostSourceId());
                    unitInfo.setHostPositionId(ecpmConfig.getHostPositionId());
                    unitInfo.setHostEcpm(ecpmConfig.getEcpm());
                    unitInfo.setHostSourceType(ecpmConfig.getHostSourceType());
                } else if (isHighEcpmMode()) {
                    unitInfo.setLoadType("3");
                } else if (isFillMode()) {
                    unitInfo.setLoadType("6");
                } else if (isFlag256()) {
                    unitInfo.setLoadType("4");
                } else if (isFlag512()) {
                    unitInfo.setLoadType("5");
                } else if (isFlag2048()) {
                    unitInfo.setLoadType("7");
                }

                if (loader.getTargetWorker() != null) {
                    unitInfo.setWorkerHash(loader.getTargetWorker().hashCode());
                }

                unitInfo.setUploaded(si.isUploaded());
                unitInfo.setBidSize(bidSize);
                unitInfo.setDuplicateCount(duplicateItemSize);
                unitInfo.setGroupLength(groupLen);
                unitInfo.setGroupId(groupId);
                unitInfo.setFillTargetNum(configStatus);
                unitInfo.setConfigFromCache(isFromCache);
                unitInfo.setLocalStgReason(localStgReason);
                // Duration runs from the session's load start, set when LoadCallback began the
                // real-time load; a non-positive result is measured again from the current uptime.
                long minShow = ic.getLoadStartTime();
                long takeTime = now - minShow;
                if (takeTime <= 0L) {
                    takeTime = SystemClock.uptimeMillis() - minShow;
                }
                statsReporter.recordLoadTime(takeTime);

                AdLog.debugAtLevel("ygsdk_AD_LOAD", "=================================================", 2);
                AdLog.debugAtLevel("ygsdk_AD_LOAD", "开始上报Unit " + unitInfo.getAdSourceId() + ", take : " + takeTime, 2);
                AdLog.debugAtLevel("ygsdk_AD_LOAD", "=================================================", 2);

                StatisticsReporter.reportUnit(unitInfo, minShow, now, takeTime);

                // 重复上报不再计算
                ic.setUploaded(true);
                // The group report goes out once per session, after which its need flag is
                // cleared.
                if (ic.isNeedGroupReport()) {
                    ic.setNeedGroupReport(false);
                    statsReporter.reportGroup(this.worker);
                }
                // A win is also reported from the loader's statistics.
                StatisticsInfo fsi = loader.getStatisticsInfo();
                BidStatistics.getInstance().reportWin(true, fsi.getProductPosId(), loader.getSourceName(), fsi.getPositionId(), loader.getPositionId(), loader.getPositionName(),
                        fsi.getAdType(), fsi.getSourceType(), false, System.currentTimeMillis());
            } else if (si != null) {
                // 加载结束但没有填充广告的统计信息
                applyFillStatsMode(si, getFillInfo());

                // Session without a loader: its own statistics are reported, with the end time set
                // below and the duration they then hold.
                if (isBiddingMode()) {
                    si.setLoadType("2");
                } else if (isHighEcpmMode()) {
                    si.setLoadType("3");
                } else if (isFillMode()) {
                    si.setLoadType("6");
                } else if (isFlag256()) {
                    si.setLoadType("4");
                } else if (isFlag512()) {
                    si.setLoadType("5");
                } else if (isFlag2048()) {
                    si.setLoadType("7");
                }

                si.setWorkerHash(hashCode());
                si.setBidSize(bidSize);
                si.setDuplicateCount(duplicateItemSize);
                si.setGroupLength(groupLen);
                si.setGroupId(groupId);
                si.setEndTime(SystemClock.uptimeMillis());
                StatisticsReporter.reportUnit(si, minClick, now, si.getDuration());
                AdLog.debugAtLevel("ygsdk_AD_LOAD", "=================================================", 2);
                AdLog.debugAtLevel("ygsdk_AD_LOAD", "开始上报Unit " + physicalPosId + " , take : " + si.getDuration(), 2);
                AdLog.debugAtLevel("ygsdk_AD_LOAD", "=================================================", 2);
                statsReporter.recordLoadTime(si.getDuration());
                // 重复上报不再计算
                ic.setUploaded(true);
                if (ic.isNeedGroupReport()) {
                    ic.setNeedGroupReport(false);
                    statsReporter.reportGroup(this.worker);
                }
            }
            reportUnit = true;
        } else {
            AdLog.debug("ygsdk_AD_LOAD_" + physicalPosId, "已上报过Unit，不重复上报");
            reportUnit = false;
        }
        // The temporary pool is merged on every call, repeated ones included; preloading after a
        // show starts only on the first report.
        mergeTempPool(this.cacheKey);
        if (reportUnit) {
            preloadAfterShow(null);
        }
    }

    public AdWorkerParams getParams() {
        return sdkParams;
    }

    public String getPhysicalPosId() {
        return physicalPosId;
    }

    public int getLoadType() {
        // First match wins: FLAG_4 gives 2, then 256, 512, bottom fill and 2048 give 4, 5, 6 and
        // 7; any other mode, load() included, gives -1. Example: loadFlag2With256 gives 4.
        if (isFlag4()) return 2;
        if (isBiddingMode()) return 3;
        if (isFlag256()) return 4;
        if (isFlag512()) return 5;
        if (isFillMode()) return 6;
        if (isFlag2048()) return 7;
        return -1;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AdLoader getCacheLoader() {
        return cacheLoader;
    }

    public void load() {
        // load() is the only entry that sets FLAG_1, which turns on the load-mode steps of
        // loadWithConfig and LoadCallback.
        AdLog.debug(logTag, this + "执行了load");
        clearFlags();
        addFlag(FLAG_1);
        startLoad();
    }

    public void loadSync() {
        // Sync load: flags 32, which dispatchLoad treats as bidding.
        clearFlags();
        addFlag(FLAG_32);
        startLoad();
    }

    public AdLoader getSucceedLoader() {
        // After showCache, a missing or already shown group loader is replaced by the best cached
        // candidate; getCacheLoaders repeats the pool lookups on each such call.
        AdLoaderGroup group = worker;
        AdLoader loader = group != null ? group.getSucceedLoader() : null;
        return showCached && (loader == null || loader.isShown()) ? firstLoader() : loader;
    }

    /**
     * 填充兜底广告池
     *
     * @param resp 兜底广告池配置
     */
    public void fillBottomPool(final BottomFillConfig resp) {
        // Stores the bottom-pool config for doBottomFill; FLAG_1024 routes startLoad there.
        clearFlags();
        this.highEcpmResult = resp;
        addFlag(FLAG_1024);
        startLoad();
    }

    public int getGroupLength(String sessionId) {
        SessionStats ic = getSessionStats(sessionId);
        return ic.getGroupLength();
    }

    public String getGroupId(String sessionId) {
        SessionStats ic = getSessionStats(sessionId);
        return ic.getGroupId();
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void loadWithEcpmCompare(EcpmCompareConfig ecpmConfig) {
        // Bidding load (FLAG_4); ecpmConfig feeds the compare ecpm in config requests and the host
        // fields in reportUnit.
        clearFlags();
        addFlag(FLAG_4);
        this.ecpmConfig = ecpmConfig;
        startLoad();
    }

    /**
     * 填充高价值广告池
     */
    public void fillHighEcpmPool(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long startTime, long endTime) {
        // High-ecpm fill (FLAG_64); the item and times are read by doHighEcpmFill and
        // LoadCallback.
        clearFlags();
        addFlag(FLAG_64);
        this.highEcpmItem = item;
        this.highEcpmStartTime = startTime;
        this.highEcpmEndTime = endTime;
        startLoad();
    }

    public boolean isUploaded(String sessionId) {
        SessionStats ic = getSessionStats(sessionId);
        return ic.isUploaded();
    }

    /**
     * Handles the position config result for one session: key is the session id under which this
     * load's statistics are kept. loadWithConfig creates one for network results, and the
     * high-ecpm and bottom fills create one for stored configs.
     */
    public static class LoadCallback implements AdConfigCallback {
        final private String key;
        private final AdWorker owner;

        public LoadCallback(AdWorker owner, String key) {
            this.key = key;
            this.owner = owner;
        }

        private void reportFailure(String msg) {
            // Config failures go into the debug log and to the listener as onAdFailed.
            owner.appendLog(msg);
            if (owner.adListener != null) {
                owner.adListener.onAdFailed(msg);
            }
        }

        private void reportEmptyStrategy(PositionConfigBean config) {
            owner.appendLog(config.getAdPosName());
            if (owner.adListener != null) {
                owner.adListener.onAdFailed(config.getAdPosName() + " 广告位策略为空");
            }
        }

        private void reportNoLoader() {
            // In bidding mode an empty chain still reports the session's unit before the listener
            // gets onAdFailed.
            if (owner.isBiddingMode()) {
                AdLog.info(owner.logTag, "未加载广告源无大于缓存广告源ecpm");
                owner.reportUnit(key);
            }

            if (owner.adListener != null) {
                owner.adListener.onAdFailed("产品位ID：" + owner.productId + "，物理位ID：" + owner.physicalPosId + "，广告配置解析获取loader为空");
            }
        }

        private void startLayerLoad() {
            // Runs on the main thread after the chain was stored; without a chain the no-loader
            // failure is reported on the main thread instead.
            if (owner.worker == null) {
                AdLog.warn(owner.logTag, "产品位ID：" + owner.productId + "，物理位ID：" + owner.physicalPosId + "，广告配置解析获取loader为空");
                MainThreadUtils.runOnMain(() -> reportNoLoader());
                return;
            }
            owner.reportLoadMode(key);
            AdLog.debug(owner.logTag, "开始第一个广告分层组加载 物理位ID:" + owner.physicalPosId);
            // loadFinished is reset before the first layer loads, so a timeout before any callback
            // releases the virtual position.
            owner.loadFinished = false;
            owner.worker.load();
            int size = owner.getGroupCount();
            // Any earlier timeout is dropped before the new one is posted, so one at most is
            // pending. Example: a 3000 ms group timeout and three layers fire onLoadTimeout after
            // 9000 ms.
            owner.mainHandler.removeCallbacksAndMessages(null);
            Handler handler = owner.mainHandler;
            AdWorker target = owner;
            handler.postDelayed(target::onLoadTimeout, owner.worker.getTimeout() * size);
        }

        @Override
        public void onConfigLoaded(PositionConfigBean config) {
            // Results for a destroyed worker are dropped without notifying anyone.
            if (owner == null || owner.isDestroyed()) return;

            // A waiting showCache gets the config before the worker handles it.
            if (owner.configListener != null) {
                owner.configListener.onConfigLoaded(config);
            }

            owner.vAdPosId = config.getVAdPosId();
            owner.adPositionType = config.getAdPositionType();
            owner.adPositionTypeName = config.getAdPositionTypeName();
            owner.statsReporter.onConfigLoaded(config, key);

            // 高价池和兜底池的填充也会回到这里
            if (!owner.isHighEcpmMode() && !owner.isFillMode()) {
                // Normal loads key their pools by virtual or physical id; high-ecpm and bottom
                // fills use the position type as text, matching getHighEcpmPoolKey and
                // getBottomPoolKey.
                owner.cacheKey = owner.getNormalPoolKey();
            } else {
                owner.cacheKey = String.valueOf(config.getAdPositionType());
            }
            // 如果广告策略自动选择的是 bidding
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                // An auto or bidding strategy turns on a global bidding override in
                // AdConfigManager2.
                AdLog.info(StatisticsReporter.TAG, owner.getPhysicalPosId() + "使用自动策略，设置全局开启Bidding填充放缓存");
                AdConfigManager2.getInstance().markBiddingOverride();
            }

            // For load(), the virtual-position and cache checks are made here as well, because
            // loadWithConfig skipped them when it had no cached config.
            if (owner.isLoadMode()) {
                // 如果当前虚拟位有正在拉取的广告，则不进行拉取。
                if (!TextUtils.isEmpty(owner.vAdPosId)) {
                    if (VirtualPositionRegistry.getInstance().isOtherLoading(owner.vAdPosId, owner)) {
                        AdLog.notice(owner.logTag, "物理位：" + owner.physicalPosId + ",虚拟位：" + owner.vAdPosId + " 该广告有相同虚拟位在加载");
                        return;
                    } else {
                        AdLog.notice(owner.logTag, "物理位：" + owner.physicalPosId + ",虚拟位：" + owner.vAdPosId + " 该广告作为虚拟位宿主在加载");
                    }
                }

                // Returns if exists caches
                AdLoader loader = owner.findCachedLoader(config, false);
                if (loader != null) {
                    owner.applyCachedLoader(config, loader, key);
                    return;
                }
            }

            // Shared-loader mode uses the stored loader when one exists; without one it goes on to
            // the real-time load below.
            if (owner.isSharedLoaderMode() && owner.sharedLoader != null) {
                owner.applyLoader(config, owner.sharedLoader);
                AdLog.notice(owner.logTag, owner.physicalPosId + " " + owner.vAdPosId + " 该广告从其他物理位加载虚拟位中获取广告源");
                return;
            }
            // 如果本广告位是填充广告位，在本广告位缓存中找广告，找到就不再填充
            if (owner.isFlag128() && owner.findCachedLoader(config, true) != null) {
                AdLog.debug(owner.logTag, owner.physicalPosId + " " + owner.vAdPosId + " 该广告已经有缓存了，不填充了");
                owner.statsReporter.onCacheLoad(config);
                if (owner.adListener != null) {
                    owner.adListener.onAdLoaded();
                }
                return;
            }

            owner.statsReporter.onRealtimeLoad(config);
            // 至此，走网络请求
            int adPositionType = config.getAdPositionType();
            // The bid threshold comes from the template config of this position type and is
            // stamped on the statistics records below.
            int bidThreshold = AdConfigManager2.getInstance().getTemplateConfig(adPositionType).bidThreshold;
            final SessionStats ic = owner.getSessionStats(key);
            final long minShow = ic.getConfigStartTime();
            boolean isEmptyStrategy = config.isEmpty();

            // An empty strategy that still has a strategy id is reported as a successful config
            // and then fails the load with 广告位策略为空; an empty strategy without an id goes on to
            // dispatchLoad.
            if (isEmptyStrategy && !TextUtils.isEmpty(config.getStgId())) {
                StatisticsInfo si = StatisticsInfo.fromConfig(config);
                si.setWorkerHash(owner.hashCode());
                StatisticsReporter.applyConfig(si, config);
                si.setSessionId(key);
                si.setPositionId(owner.physicalPosId);
                si.setStartTime(SystemClock.uptimeMillis());

                if (owner.isBiddingMode()) {
                    si.setLoadType("2");
                } else if (owner.isHighEcpmMode()) {
                    si.setLoadType("3");
                } else if (owner.isFillMode()) {
                    si.setLoadType("6");
                } else if (owner.isFlag256()) {
                    si.setLoadType("4");
                } else if (owner.isFlag512()) {
                    si.setLoadType("5");
                } else if (owner.isFlag2048()) {
                    si.setLoadType("7");
                } else {
                    si.setLoadType(config.isConfigFromCache() ? "0" : "1");
                }

                si.setConfigFromCache(config.isConfigFromCache());
                if (owner.isHighEcpmMode()) {
                    si.setEndTime(owner.highEcpmEndTime);
                } else {
                    si.setEndTime(SystemClock.uptimeMillis());
                }
                si.setErrorCode(0);
                si.setBidThreshold(bidThreshold);
                si.setFlags(owner.getFlagsString());
                if (owner.sdkParams != null) {
                    si.setExtraInfo(owner.sdkParams.getExtraInfo());
                }
                StatisticsReporter.reportConfig(si);
                AdLog.notice(owner.logTag, owner.physicalPosId + " " + owner.vAdPosId + " 广告位策略为空");
                MainThreadUtils.runOnMain(() -> reportEmptyStrategy(config));
                return;
            }

            // From here the real-time load starts: nfi becomes the session's statistics, later
            // read by reportUnit, updateBidResult and WorkerBridge.updateEcpm, while si reports
            // the config request itself, timed from the config start.
            long now = SystemClock.uptimeMillis();
            ic.setLoadStartTime(now);
            StatisticsInfo nfi = StatisticsInfo.fromConfig(config);
            nfi.setSessionId(key);
            nfi.setPositionId(owner.physicalPosId);
            nfi.setFillTargetNum(config.getFillAdTargetNum());
            nfi.setStartTime(now); // 开始加载的时间点

            if (owner.isBiddingMode()) {
                nfi.setLoadType("2");
            } else if (owner.isHighEcpmMode()) {
                nfi.setLoadType("3");
            } else if (owner.isFillMode()) {
                nfi.setLoadType("6");
            } else if (owner.isFlag256()) {
                nfi.setLoadType("4");
            } else if (owner.isFlag512()) {
                nfi.setLoadType("5");
            } else if (owner.isFlag2048()) {
                nfi.setLoadType("7");
            } else {
                nfi.setLoadType(config.isConfigFromCache() ? "0" : "1");
            }

            long threshold = bidThreshold;
            nfi.setBidThreshold(threshold);
            nfi.setConfigFromCache(config.isConfigFromCache());
            nfi.setUsePresetCache(config.isUsePresetCache());
            nfi.setLocalStgReason(config.getUseLocalStgReason());
            nfi.setFlags(owner.getFlagsString());
            if (owner.sdkParams != null) {
                nfi.setExtraInfo(owner.sdkParams.getExtraInfo());
            }
            nfi.setCompareEcpm(owner.getCompareEcpm());
            StatisticsReporter.applyConfig(nfi, config);
            ic.setStatInfo(nfi);

            // 配置请求结果的统计
            StatisticsInfo si = StatisticsInfo.fromConfig(config);
            StatisticsReporter.applyConfig(si, config);
            si.setSessionId(key);
            si.setWorkerHash(owner.hashCode());
            si.setPositionId(owner.physicalPosId);
            si.setStartTime(minShow);

            if (owner.isBiddingMode()) {
                si.setLoadType("2");
            } else if (owner.isHighEcpmMode()) {
                si.setLoadType("3");
            } else if (owner.isFillMode()) {
                si.setLoadType("6");
            } else if (owner.isFlag256()) {
                si.setLoadType("4");
            } else if (owner.isFlag512()) {
                si.setLoadType("5");
            } else if (owner.isFlag2048()) {
                si.setLoadType("7");
            } else {
                si.setLoadType(config.isConfigFromCache() ? "0" : "1");
            }

            si.setConfigFromCache(config.isConfigFromCache());
            si.setLocalStgReason(config.getUseLocalStgReason());
            if (owner.isHighEcpmMode()) {
                si.setEndTime(owner.highEcpmEndTime);
            } else {
                si.setEndTime(SystemClock.uptimeMillis());
            }
            si.setErrorCode(0);
            si.setBidThreshold(threshold);
            si.setFlags(owner.getFlagsString());
            if (owner.sdkParams != null) {
                si.setExtraInfo(owner.sdkParams.getExtraInfo());
            }
            StatisticsReporter.reportConfig(si);

            owner.appendLog("产品位ID：" + owner.productId);
            owner.appendLog("物理位ID：" + owner.physicalPosId);
            owner.appendLog("全局物理位ID：" + config.getCpAdPosId());
            owner.appendLog("虚拟广告位ID：" + config.getVAdPosId());
            owner.appendLog("广告位名称：" + config.getAdPosName());
            owner.appendLog("策略ID：" + config.getStgId());
            AdLog.debug(owner.logTag, "产品位ID：" + owner.productId + "，物理位ID：" + owner.physicalPosId + "，广告配置请求成功，虚拟位：" + config.getVAdPosId());
            // dispatchLoad builds the chain, and startLayerLoad runs on the main thread once it is
            // stored.
            owner.dispatchLoad(key, config, () -> startLayerLoad());
        }

        @Override
        public void onFailed(int code, String msg) {
            // A destroyed worker ignores the failure; otherwise a waiting showCache is told first.
            if (owner == null || owner.isDestroyed()) return;

            if (owner.configListener != null) {
                owner.configListener.onFailed(code, msg);
            }
            final long minShow = owner.getSessionStats(key).getConfigStartTime();

            // Code -2 is logged with a banner asking to check the app key and security key; other
            // codes get a single line.
            if (code == -2) {
                AdLog.warn(null, "===================================================================");
                AdLog.warn(null, "========         " + owner.physicalPosId + " 错误码: " + code + " " + msg + "        =========");
                AdLog.warn(null, "==                                                               ==");
                AdLog.warn(null, "===========请检查Mustang Appkey、SecurityKey 是否配置正确============");
                AdLog.warn(null, "==                                                               ==");
                AdLog.warn(null, "===================================================================");
            } else {
                AdLog.warn(null, owner.physicalPosId + " 错误码: " + code + " " + msg);
            }

            // Cost is measured from the session's config start time; the failure is then reported
            // as config statistics, uploaded with type 3 and passed to the listener on the main
            // thread.
            final long cost = SystemClock.uptimeMillis() - minShow;
            AdLog.info(null, "请求广告" + owner.physicalPosId + "配置耗时： " + cost);

            StatisticsInfo si = new StatisticsInfo();

            si.setWorkerHash(owner.hashCode());
            si.setSessionId(key);
            si.setPositionId(owner.physicalPosId);
            si.setStartTime(minShow);
            if (owner.isHighEcpmMode()) {
                si.setEndTime(owner.highEcpmEndTime);
            } else {
                si.setEndTime(SystemClock.uptimeMillis());
            }
            // Load type follows the same mode order as elsewhere, defaulting to 1 here.
            if (owner.isBiddingMode()) {
                si.setLoadType("2");
            } else if (owner.isHighEcpmMode()) {
                si.setLoadType("3");
            } else if (owner.isFillMode()) {
                si.setLoadType("6");
            } else if (owner.isFlag256()) {
                si.setLoadType("4");
            } else if (owner.isFlag512()) {
                si.setLoadType("5");
            } else if (owner.isFlag2048()) {
                si.setLoadType("7");
            } else {
                si.setLoadType("1");
            }
            si.setErrorCode(code);
            si.setErrorMsg(msg);
            si.setFlags(owner.getFlagsString());
            if (owner.sdkParams != null) {
                si.setExtraInfo(owner.sdkParams.getExtraInfo());
            }
            StatisticsReporter.reportConfig(si);
            EventUploader.getInstance(owner.context).upload(3, owner.physicalPosId, "", "", msg);
            MainThreadUtils.runOnMain(() -> reportFailure(msg));
        }
    }

    /**
     * Gives code outside this class access to a worker's load state and statistics reporter, and
     * through its static methods to the shared registry.
     */
    public static final class WorkerBridge {
        private final AdWorker cache;

        public WorkerBridge(AdWorker cache) {
            this.cache = cache;
        }

        /**
         * Static accessors read the registry shared by all workers, and applyJsonConfig parses
         * JSON into it.
         */
        public static Map<String, String> getCacheMap() {
            return registry.getAll();
        }

        public static boolean isFlagged() {
            return registry.isEnabled();
        }

        public static void applyJsonConfig(JSONObject json) {
            registry.parse(json);
        }

        public boolean isLoadFinished() {
            return cache.loadFinished;
        }

        /**
         * Bid lifecycle events go straight to the worker's statistics reporter.
         */
        public void applyStats(BidResultHolder.Result stats) {
            cache.statsReporter.onBidResult(stats);
        }

        public void resetStats() {
            cache.statsReporter.onBidReset();
        }

        public void startStats() {
            cache.statsReporter.onBidStart();
        }

        /**
         * Writes the same value as bid price and bid ecpm, and the zone id as both source name and
         * source id, if the session has statistics.
         */
        public void updateEcpm(double ecpm, String zoneId, String sessionId) {
            StatisticsInfo si = cache.getSessionStats(sessionId).getStatInfo();
            if (si != null) {
                si.setBidPrice(ecpm);
                si.setBidEcpm(ecpm);
                si.setBidSourceName(zoneId);
                si.setBidSourceId(zoneId);
            }
        }

        /** 同 {@link #isFlagged()}：广告位状态表已由配置开启 */
        public static boolean isAvailable() {
            return isFlagged();
        }

        /** 广告位状态表（同 {@link #getCacheMap()}），随广告配置请求作为自定义标签发送 */
        public static Map<String, String> getCustomTagMap() {
            return getCacheMap();
        }

        /** 把 {@link #getCustomTagMap()} 放进请求参数的 customTagMap */
        public static void appendParams(JSONObject params) {
            try {
                params.put("customTagMap", new JSONObject(getCustomTagMap()));
            } catch (org.json.JSONException ignored) {
                // 键为非空字面量
            }
        }
    }

    /**
     * 按产品位 key 创建：同 ExtAdController，key 的产品位 ID 作为广告位参数，config 为请求参数。
     */
    public AdWorker(Context context, AdPositionKey key, AdLoaderConfig config, AdWorkerListener listener) {
        // Goes through the main constructor, so a product id in the key is resolved to its
        // physical position there.
        this(context, new AdPositionParams(key.getAdProductId()), config, listener);
    }

    // ---------- 分层加载引擎（分层组、瀑布流链、广告替换）使用的成员，多为上面已有成员的别名 ----------

    /** 记一条调试信息，同 {@link #appendLog(String)} */
    public void addDebugInfo(String info) {
        appendLog(info);
    }

    /** 同 {@link #addDebugInfo(String)} */
    public void info(String info) {
        appendLog(info);
    }

    /** 同 {@link #isLoadedFromCache()} */
    public boolean isFromCache() {
        return isLoadedFromCache();
    }

    /** 把临时池的广告转入 key 下的缓存池（按加载模式选池），同 {@link #mergeTempPool(String)} */
    public void reportBidding(String key) {
        mergeTempPool(key);
    }

    /** 上报本次加载的 ad_unit（每个会话至多一次），同 {@link #reportUnit(String)} */
    public void reportStatsSync(String sessionId) {
        reportUnit(sessionId);
    }

    /** 本广告位配置的 ecpm 门槛（{@link PositionConfigBean#getEcpmLimit()}），还没有配置时为 0 */
    public double getEcpmLimit() {
        PositionConfigBean config = AdConfigCache.getPositionConfig(physicalPosId);
        return config != null ? config.getEcpmLimit() : 0;
    }

    /** 请求配置时带的加载类型，同 {@link #getLoadType()} */
    public int getRequestMode() {
        return getLoadType();
    }

    /** 同 {@link #getPhysicalPosId()} */
    public String getPhysicalPosId2() {
        return getPhysicalPosId();
    }

    /** 加载模式标记的二进制文本，同 {@link #getFlagsString()} */
    public String getFlagsBinary() {
        return getFlagsString();
    }

    /** 同 {@link #getNormalPoolKey()} */
    public String getNormalKey() {
        return getNormalPoolKey();
    }

    /** 同 {@link #getHighEcpmPoolKey()} */
    public String getHighEcpmKey() {
        return getHighEcpmPoolKey();
    }

    /** 同 {@link #getSharedPoolKey()} */
    public String getSharedKey() {
        return getSharedPoolKey();
    }

    /** 同 {@link #getBottomPoolKey()} */
    public String getBottomKey() {
        return getBottomPoolKey();
    }

    /** 临时池按会话暂存广告，key 为本次加载的会话 ID */
    public String getTempKey() {
        // Null until loadWithConfig first runs.
        return sessionId;
    }

    /** 同 {@link #putTempLoader(String, AdLoader)} */
    public void addToTempPool(String sessionId, AdLoader loader) {
        putTempLoader(sessionId, loader);
    }

    /** 高价池填充模式，同 {@link #isHighEcpmMode()} */
    public boolean isHighEcpmEnabled() {
        return isHighEcpmMode();
    }

    /** 兜底池填充模式，同 {@link #isFillMode()} */
    public boolean isBottomEnabled() {
        return isFillMode();
    }

    /** 请求参数开启了缓存（{@link AdWorkerParams#isCacheEnabled()}） */
    public boolean isAutoCache() {
        // False when params are missing, including after destroy.
        return sdkParams != null && sdkParams.isCacheEnabled();
    }

    /** 分层引擎中本 AdWorker 的广告组链表头（第一分层，经 nextGroup 串起）；本应用没有构造分层链的地方，故为 null */
    private AdGroupBase workerChain;

    public AdGroupBase getWorkerChain() {
        return workerChain;
    }
}
