package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.mediatomsource.AdCacheConfig;
import com.talratra.guang.adsource.mediatomsource.AdCachePool;
import com.talratra.guang.adsource.mediatomsource.AdCallback;
import com.talratra.guang.adsource.mediatomsource.AdConfig;
import com.talratra.guang.adsource.mediatomsource.AdConfigCache;
import com.talratra.guang.adsource.mediatomsource.AdError;
import com.talratra.guang.adsource.mediatomsource.AdGroupBase;
import com.talratra.guang.adsource.mediatomsource.AdInfo;
import com.talratra.guang.adsource.mediatomsource.AdLoadListener;
import com.talratra.guang.adsource.mediatomsource.AdLoadOptions;
import com.talratra.guang.adsource.mediatomsource.AdLoaderGroup;
import com.talratra.guang.adsource.mediatomsource.AdShowIntervalChecker;
import com.talratra.guang.adsource.mediatomsource.AdSource;
import com.talratra.guang.adsource.mediatomsource.AdWorker;
import com.talratra.guang.adsource.mediatomsource.AdWorkerParams;
import com.talratra.guang.adsource.mediatomsource.CachedValue;
import com.talratra.guang.adsource.mediatomsource.StatisticsInfo;
import com.talratra.guang.adsource.mediatomsource.StatisticsReporter;

import org.json.JSONObject;

/**
 * 单个广告（一个代码位的一次填充）的加载器基类。
 * 记录广告源、代码位、价格、竞价类型和缓存池状态；各广告源的加载器继承它并实现真正的请求与展示。
 */
public abstract class AdLoader {

    /** 缓存类型：未缓存 / 普通(同步)缓存 / 高价池 / 兜底池 / 共享池 */
    private static final int CACHE_NONE = 0;
    private static final int CACHE_NORMAL = 1;
    private static final int CACHE_HIGH_ECPM = 2;
    private static final int CACHE_BOTTOM = 3;
    private static final int CACHE_SHARED = 4;

    /** 未配置缓存失效时间时，缓存 30 分钟内有效 */
    private static final long DEFAULT_CACHE_VALID_MS = 30 * 60 * 1000L;

    protected AdSource source;
    /** 代码位（广告源后台的 id）及名称 */
    protected String positionId;
    protected String positionName;
    /** 物理位（产品的广告位 id） */
    protected String sceneId;
    /** 虚拟广告位 */
    protected String vaPosId;
    protected String sessionId;
    protected String requestId;
    /** 价格（元）；分层竞价组直接读取并判空，故为装箱类型，初始为 0 */
    public Double ecpm = 0d;
    protected double bidPrice;
    /** 0 为 Bidding，大于 0 为瀑布流 */
    protected int bidType = 1;
    protected int adType;
    /** 策略中的优先级，0 为 Bidding 层 */
    protected int priority;
    /** 同一优先级中的权重 */
    protected int weight;
    protected boolean highPriority;
    protected boolean forcePriority;
    protected boolean bidReusable;
    protected boolean replaced;
    protected AdLoader linkedLoader;
    /** 竞价模式（代码位配置），5 为实时竞价 */
    protected int bidMode;

    private double meteorCallbackEcpm = -1;
    private int flags;
    private int cacheType = CACHE_NONE;
    private volatile boolean shown;
    private int useCount;
    private int poolIndex = -1;
    private final long loadedTime = SystemClock.elapsedRealtime();
    private AdWorker targetWorker;
    private AdWorker loadWorker;
    private AdCachePool cachePool;
    private String cacheKey;
    private final CachedValue cachedValue = new CachedValue();
    private final StatisticsInfo statisticsInfo = new StatisticsInfo();
    /** 广告主信息（标题、应用名、包名等），记在统计信息上 */
    protected final StatisticsInfo advertiserInfo = statisticsInfo;
    /** 当前展示所属的广告组与回调 */
    protected AdLoaderGroup group;
    protected AdCallback listener;

    public AdSource getAdSource() {
        return source;
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getSourceName() {
        return source != null ? source.getSourceType() : null;
    }

    public AdInfo getAdInfo() {
        return new AdInfo(getSourceName(), positionId, ecpm, adType);
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getVaPosId() {
        return vaPosId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public double getEcpm() {
        return ecpm;
    }

    /**
     * 池内排序用的价格。入池后不变（缓存池按它排序），回调价修正不影响它。
     */
    public double getSortEcpm() {
        return ecpm;
    }

    public double getBidPrice() {
        return bidPrice > 0 ? bidPrice : ecpm;
    }

    /** 价格由广告源实时给出（Bidding） */
    public boolean isBiddingEnabled() {
        return isBidding();
    }

    public boolean isBiddingSource() {
        return isBiddingEnabled();
    }

    /** 广告源给出的价格（元） */
    public void updateEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public int getBidType() {
        return bidType;
    }

    public boolean isBidding() {
        return bidType == 0;
    }

    public int getAdType() {
        return adType;
    }

    public boolean isHighPriority() {
        return highPriority;
    }

    public boolean isForcePriority() {
        return forcePriority;
    }

    public boolean isBidReusable() {
        return bidReusable;
    }

    public boolean isReplaced() {
        return replaced;
    }

    public AdLoader getLinkedLoader() {
        return linkedLoader;
    }

    public CachedValue getCachedValue() {
        return cachedValue;
    }

    public StatisticsInfo getStatisticsInfo() {
        return statisticsInfo;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    // ---------- 标记位 ----------

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    // ---------- 展示与使用 ----------

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
        if (shown) {
            AdShowIntervalChecker.onShown(this);
        }
    }

    public int getUseCount() {
        return useCount;
    }

    /** 从缓存池取出使用时计数 */
    public void markUsed() {
        useCount++;
    }

    // ---------- 价格修正（流星盘） ----------

    public double getMeteorCallbackEcpm() {
        return meteorCallbackEcpm;
    }

    public void setMeteorCallbackEcpm(double meteorCallbackEcpm) {
        this.meteorCallbackEcpm = meteorCallbackEcpm;
    }

    /** 尚未修正过回调价 */
    public boolean needsCallbackPriceFix() {
        return meteorCallbackEcpm < 0;
    }

    /**
     * 向广告源回传竞败，winner 为胜出的广告（可能为 null），由支持 Bidding 的广告源覆盖。
     */
    public void sendLossNotification(AdLoader winner) {
        notifyLose(winner);
    }

    /** 比价胜出，loser 为出价次高的广告（可能为 null），由支持 Bidding 的广告源覆盖以回传 */
    public void notifyWin(AdLoader loser) {
        sendBiddingSuccess(loser);
    }

    /** 比价落败，winner 为胜出的广告（可能为 null），由支持 Bidding 的广告源覆盖以回传 */
    public void notifyLose(AdLoader winner) {
        sendBiddingFail(winner);
    }

    /** 竞价结果回调：loader 是否胜出，other 为对手（胜出时为次高者，落败时为胜者） */
    public interface BidListener {
        void onBidResult(AdLoader loader, boolean win, AdLoader other);
    }

    /** 竞价结果回调的包装，由广告源覆盖以在回调前后做自己的处理 */
    public BidListener wrapBidListener(BidListener listener) {
        return listener;
    }

    /** 预先缓存素材（视频），由支持的广告源覆盖 */
    public void startCache() {
    }

    // ---------- 缓存 ----------

    /** 该广告类型是否支持放入缓存池，由广告源覆盖 */
    public boolean isCacheable() {
        return true;
    }

    public boolean isCache() {
        return cacheType != CACHE_NONE;
    }

    public boolean isHighEcpmCache() {
        return cacheType == CACHE_HIGH_ECPM;
    }

    public boolean isBottomCache() {
        return cacheType == CACHE_BOTTOM;
    }

    public boolean isSharedCache() {
        return cacheType == CACHE_SHARED;
    }

    public void markSyncCache() {
        cacheType = CACHE_NORMAL;
    }

    public void markHighEcpmCache() {
        cacheType = CACHE_HIGH_ECPM;
    }

    public void markFillPoolCache() {
        cacheType = CACHE_BOTTOM;
    }

    public void markSharedCache() {
        cacheType = CACHE_SHARED;
    }

    /** 高价池、兜底池的缓存不参与缓存数量限制 */
    public boolean isCacheLimited() {
        return cacheType != CACHE_HIGH_ECPM && cacheType != CACHE_BOTTOM;
    }

    /** 放入缓存池的对象，就是加载器本身 */
    public AdLoader toCacheLoader() {
        return this;
    }

    public void setPoolIndex(int poolIndex) {
        this.poolIndex = poolIndex;
    }

    /** 超过缓存失效时间（{@link AdCacheConfig}，未配置时 30 分钟）即过期 */
    public boolean isExpired() {
        int minutes = AdCacheConfig.getInstance().getMaxCacheMinutes();
        long validMs = minutes >= 0 ? minutes * 60 * 1000L : DEFAULT_CACHE_VALID_MS;
        return SystemClock.elapsedRealtime() - loadedTime > validMs;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    /** 由缓存池在入池时记录所在池子和 key */
    public void attachPool(AdCachePool pool, String key) {
        this.cachePool = pool;
        this.cacheKey = key;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /** 从所在缓存池移除自己 */
    public void removeFromCache() {
        AdCachePool pool = cachePool;
        if (pool != null && cacheKey != null) {
            pool.removeFromCache(cacheKey, this);
        }
    }

    // ---------- 所属 AdWorker ----------

    public AdWorker getTargetWorker() {
        return targetWorker;
    }

    public void setTargetWorker(AdWorker targetWorker) {
        this.targetWorker = targetWorker;
    }

    public AdWorker getLoadWorker() {
        return loadWorker;
    }

    public void setLoadWorker(AdWorker loadWorker) {
        this.loadWorker = loadWorker;
    }

    // ---------- 展示 ----------

    /** 由各广告源实现真正的展示，结果通过 {@link #listener} 回调 */
    protected abstract void doShow(Activity activity, int showParam);

    /**
     * 展示广告；已展示过的广告不再展示，回调展示失败。
     *
     * @param fromCache 是否为缓存池中的广告
     */
    public void show(Activity activity, int showParam, boolean fromCache) {
        if (shown) {
            AdCallback callback = listener;
            if (callback != null) {
                callback.onAdShowFailed(new AdError(702, "广告已展示过"));
            }
            return;
        }
        if (fromCache) {
            removeFromCache();
        }
        setShown(true);
        doShow(activity, showParam);
    }

    /**
     * 缓存池中的广告在另一个 AdWorker 上展示前，出池并绑定到该 AdWorker，之后的回调与统计都经过它。
     */
    public AdLoader copyForShow(Activity activity, AdWorker worker, AdWorkerParams params, String sessionId, AdCallback callback) {
        removeFromCache();
        this.targetWorker = worker;
        this.listener = callback;
        return this;
    }

    public void setGroup(AdLoaderGroup group) {
        this.group = group;
    }

    // ---------- 加载 ----------

    /** 分层组接收加载结果 */
    public interface LoadListener {
        void onLoadResult(AdLoader loader, boolean success, String msg);
    }

    private static final int LOAD_NONE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_LOADED = 2;
    private static final int LOAD_FAILED = 3;

    private volatile int loadState = LOAD_NONE;
    private LoadListener loadListener;
    private boolean rewarded;

    /** 已加载成功（缓存池、共享池取出的广告也是已加载的） */
    public boolean isLoaded() {
        return loadState == LOAD_LOADED;
    }

    public boolean isLoadFailed() {
        return loadState == LOAD_FAILED;
    }

    /** 开始加载，结果只回调一次 */
    public void load(LoadListener listener) {
        loadListener = wrapLoadListener(listener);
        if (loadState == LOAD_LOADED) {
            notifyLoaded();
            return;
        }
        loadState = LOAD_LOADING;
        doLoad();
    }

    /** 加载结果回调的包装，由广告源覆盖以在回调前做自己的处理 */
    public LoadListener wrapLoadListener(LoadListener listener) {
        return listener;
    }

    /** 加载成功后读取广告主信息，由能取到素材信息的广告源覆盖 */
    public void loadAdInfo() {
        fillAdInfo();
    }

    /** 由各广告源实现真正的请求；默认没有请求，直接成功（已就绪的广告） */
    protected void doLoad() {
        notifyLoaded();
    }

    protected void notifyLoaded() {
        loadState = LOAD_LOADED;
        LoadListener l = loadListener;
        loadListener = null;
        if (l != null) {
            l.onLoadResult(this, true, null);
        }
    }

    protected void notifyLoadFailed(String msg) {
        loadState = LOAD_FAILED;
        LoadListener l = loadListener;
        loadListener = null;
        if (l != null) {
            l.onLoadResult(this, false, msg);
        }
    }

    /** 广告源是否已确认发放奖励 */
    public boolean isRewarded() {
        return rewarded;
    }

    /** 广告源确认发放奖励：一次展示只发一次 */
    protected void notifyReward() {
        if (rewarded) {
            return;
        }
        rewarded = true;
        AdCallback callback = listener;
        if (callback != null) {
            callback.onRewardFinish();
        }
    }

    /** 由加载器工厂在创建时写入代码位信息 */
    public void setup(AdSource source, String positionId, int adType, int priority, int weight,
                      String sessionId, AdCallback listener) {
        this.source = source;
        this.positionId = positionId;
        this.adType = adType;
        this.priority = priority;
        this.weight = weight;
        this.bidType = priority == 0 ? 0 : 1;
        this.sessionId = sessionId;
        this.listener = listener;
    }

    /**
     * 缓存广告展示后，目标 AdWorker 的缓存池已空时，复制一个 AdWorker 预加载下一个广告。
     */
    public void preloadNext(String cacheKey) {
        AdWorker target = targetWorker;
        if (target == null || cacheKey == null || AdCachePool.getNormalPool().hasLoader(cacheKey)) {
            return;
        }
        AdWorker.copyWorker(target).loadSync();
    }

    /** 解除与广告组、回调的关联 */
    public void release() {
        group = null;
        listener = null;
    }

    /** 出池并释放；持有广告源对象的加载器覆盖它以销毁 SDK 对象 */
    public void destroy() {
        removeFromCache();
        release();
    }

    // ---------- 风险检测 ----------

    /** 已被标记剔除（如风险检测） */
    private boolean removed;

    /** 代码位 id，同 {@link #getPositionId()} */
    public String getAdId() {
        return positionId;
    }

    /** 广告类型，同 {@link #getAdType()} */
    public int getAdPosType() {
        return adType;
    }

    /** 服务端竞价（竞价模式 5） */
    public boolean isServerBidding() {
        return bidMode == 5;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    /**
     * 剔除原因记为标记位，缓存池过滤时按它出池并上报（2 风险代码位，4、8 素材重复，16 被替换为流星盘）。
     */
    public void setRemoveReason(int reason) {
        addFlag(reason);
    }

    /** 加载本广告的 AdWorker，没有时为 null */
    public AdLoader2 getParentLoader() {
        AdWorker worker = loadWorker;
        return worker == null ? null : new AdLoader2(worker);
    }

    // ---------- 广告源直接继承 AdLoader 时用到的名称（百度竞价加载器） ----------

    protected String logTag;
    /** 广告源 SDK 的回调（同 listener） */
    protected AdLoadListener adListener;
    /** 广告位类型（代码位配置的广告类型） */
    protected int adPosType;
    /** 竞价类型，同 bidMode：5 为实时竞价 */
    protected int biddingType;
    /** 广告主信息，同 advertiserInfo */
    protected final StatisticsInfo adInfo = advertiserInfo;

    protected AdLoader() {
    }

    /** 由代码位配置创建（同 BaseAdLoader 的构造） */
    protected AdLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem item,
                       AdLoadListener adListener, AdLoadOptions options, String loadKey) {
        this.adListener = adListener;
        this.logTag = "ygsdk_AD_LOAD_" + loadKey + "_DEBUGGING";
        if (item != null) {
            setup(adConfig, item.adId, item.adType, item.priority, item.weight, loadKey, adListener);
            this.ecpm = item.ecpm;
            this.bidMode = item.bidMode;
            this.biddingType = item.bidMode;
            this.adPosType = item.adType;
        }
    }

    public boolean supportsBidding() {
        return false;
    }

    protected void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    /** 参与 Bidding 的广告 */
    public boolean isBiddingType() {
        return isBiddingSource();
    }

    /** 读取广告主信息，由 {@link #loadAdInfo()} 调用，能取到素材信息的广告源覆盖 */
    public void fillAdInfo() {
    }

    /** 比价胜出时回传（next 为出价次高者，可能为 null），由 {@link #notifyWin} 调用 */
    public void sendBiddingSuccess(AdLoader next) {
    }

    /** 比价落败时回传（winner 为胜出者，可能为 null），由 {@link #notifyLose} 调用 */
    public void sendBiddingFail(AdLoader winner) {
    }

    // ---------- 分层引擎（瀑布流分层组、分层竞价组、广告替换）用到的成员 ----------

    /** 组内代码位链表中的下一个 loader，由分层组的 addLoader / removeLoader 维护 */
    private AdLoader nextLoader;
    /** 所在的分层组 */
    private AdGroupBase layerGroup;
    /** 分层竞价组标记的就绪状态 */
    private boolean ready;
    /** 已准备拉填充（竞胜后的填充请求，即二次请求） */
    private boolean fillRequested;
    /** 竞价失败类型，随 {@link #failWith} 上报 */
    private int failReason;
    /** 替换（流星盘）成功后的替换信息：请求参数与接口返回 */
    private JSONObject exchangeInfo;

    /** 在组内链表中的下标：表头为 0，接在前一个 loader 之后时为它的下标加 1 */
    public int index;
    /** 分层加载已有结果（成功或失败） */
    public boolean responded;
    /** 同 {@link #responded}（分层竞价组的叫法） */
    public boolean finished;
    /** 分层加载成功 */
    public boolean success;
    public boolean loadSucceeded;
    /**
     * 分层加载已拿到广告（同 {@link #success}）：分层竞价组据此把竞胜者直接入池或回调有填充，
     * 没拿到广告的 S2S 竞胜者再去拉填充
     */
    public boolean timedOut;
    /** 价格低于门槛，被分层竞价组丢弃 */
    public boolean discarded;
    /** 日志中标识本广告的标签（广告源-代码位），分层加载开始时写入 */
    public String tag;
    /** 穿山甲缓存标记与缓存时间，由 CsjCacheTagger 写入 */
    public String cacheTag;
    public int cacheTime;
    /** 请求耗时等统计，同 {@link #getCachedValue()} */
    public final CachedValue timing = cachedValue;

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    /** 同 {@link #getNextLoader()} */
    public AdLoader getNext() {
        return nextLoader;
    }

    /** 同 {@link #getNextLoader()} */
    public AdLoader getNextInChain() {
        return nextLoader;
    }

    /** 接上下一个 loader，它的下标为本 loader 的下标加 1 */
    public void setNextLoader(AdLoader next) {
        nextLoader = next;
        if (next != null) {
            next.index = index + 1;
        }
    }

    public int getIndex() {
        return index;
    }

    /** 子位置，同 {@link #index} */
    public int getSubIndex() {
        return index;
    }

    public int getSubPosition() {
        return index;
    }

    /** 所在分层，即策略中的优先级 */
    public int getLayer() {
        return priority;
    }

    public int getLevel() {
        return priority;
    }

    public void bindGroup(AdGroupBase group) {
        layerGroup = group;
    }

    public AdGroupBase getGroup() {
        return layerGroup;
    }

    /** 从本 loader 起沿链表找第一个可展示的广告（已加载、未展示、未过期），没有时为 null */
    public AdLoader getShowLoader() {
        for (AdLoader loader = this; loader != null; loader = loader.nextLoader) {
            if (loader.isLoaded() && !loader.isShown() && !loader.isExpired()) {
                return loader;
            }
        }
        return null;
    }

    /** 同 {@link #getShowLoader()} */
    public AdLoader getFirstLayerLoader() {
        return getShowLoader();
    }

    /** 分层组开始加载本广告：清除上一次的结果，新结果记在 responded、success 等字段上，并回调所在分层组 */
    public void load() {
        tag = getSourceName() + "-" + positionId;
        responded = false;
        finished = false;
        success = false;
        loadSucceeded = false;
        timedOut = false;
        load((loader, ok, msg) -> {
            responded = true;
            finished = true;
            success = ok;
            loadSucceeded = ok;
            timedOut = ok;
            AdGroupBase g = layerGroup;
            if (g != null) {
                if (ok) {
                    g.onLoadSucceeded(this);
                } else {
                    g.onLoadFailed(this);
                }
            }
        });
    }

    /** 同 {@link #load()}（分层竞价组的叫法） */
    public void loadNow() {
        load();
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** 竞胜后准备拉填充：之后的失败视为填充重试失败 */
    public void prepareFill() {
        fillRequested = true;
    }

    public boolean isRetry() {
        return fillRequested;
    }

    /** 清除分层竞价组在本广告上做的标记（丢弃、就绪、拉填充），加载结果不变 */
    public void resetState() {
        discarded = false;
        ready = false;
        fillRequested = false;
    }

    /** 客户端竞价：价格由广告源实时给出（S2S 也是） */
    public boolean isC2S() {
        return isBidding();
    }

    /** 服务端竞价（竞价模式 5） */
    public boolean isS2S() {
        return isServerBidding();
    }

    /** 实时竞价，同 {@link #isS2S()} */
    public boolean isRealtimeBid() {
        return isServerBidding();
    }

    /** 多阶：价格按策略分层配置（瀑布流），不是竞价 */
    public boolean isMultiLayer() {
        return !isBidding();
    }

    /** 强制优先的代码位总是填充 */
    public boolean isForceFill() {
        return forcePriority;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    /** 比价结果回传：winner 是自己时回传竞胜，否则回传竞败 */
    public void setWinner(AdLoader winner) {
        if (winner == this) {
            notifyWin(null);
        } else {
            notifyLose(winner);
        }
    }

    /** 竞胜者拉填充失败时的后备广告，记为关联的 loader */
    public void setFallback(AdLoader fallback) {
        linkedLoader = fallback;
    }

    public void setFailReason(int failReason) {
        this.failReason = failReason;
    }

    /** 竞价失败：记下错误码与原因并上报竞败（类型为 {@link #setFailReason} 记下的） */
    public void failWith(int code, String msg) {
        statisticsInfo.setErrorCode(code);
        statisticsInfo.setErrorMsg(msg);
        StatisticsReporter.reportBidFailed(statisticsInfo, failReason, msg);
    }

    /** 标记待出池（不可展示），同 {@link #setRemoved} */
    public void setPendingRemoval(boolean pendingRemoval) {
        setRemoved(pendingRemoval);
    }

    // ---------- 缓存来源 ----------

    /** 已放入缓存池 */
    public boolean isCached() {
        return cachePool != null;
    }

    public boolean isFromCache() {
        return isCache();
    }

    /** 预加载（同步缓存）的广告 */
    public boolean isFromPreload() {
        return cacheType == CACHE_NORMAL;
    }

    public boolean isFromSharedPool() {
        return isSharedCache();
    }

    /** 为缓存加载（同步缓存）的广告，同 {@link #isFromPreload()} */
    public boolean isCacheLoad() {
        return isFromPreload();
    }

    /** 同 {@link #markSyncCache()} */
    public void markCacheLoad() {
        markSyncCache();
    }

    /** 清除同步缓存（临时池）标记，直接放入正式缓存池前调用 */
    public void clearTempPoolFlag() {
        cacheType = CACHE_NONE;
    }

    // ---------- 代码位信息 ----------

    /** 代码位 id，同 {@link #getPositionId()} */
    public String getSourceId() {
        return positionId;
    }

    /** 广告源与代码位，日志用 */
    public String getSourceInfo() {
        return getSourceName() + "，" + positionId;
    }

    /** 本次加载任务的 sessionId */
    public String getTaskId() {
        return sessionId;
    }

    public AdConfig getAdConfig() {
        return source instanceof AdConfig ? (AdConfig) source : null;
    }

    public AdCallback getAdListener() {
        return listener;
    }

    /** 所属 AdWorker 的参数 */
    public AdWorkerParams getAdParams() {
        AdWorker worker = targetWorker;
        return worker != null ? worker.getParams() : null;
    }

    /** 所属 AdWorker 的广告位配置（配置缓存中的） */
    public PositionConfigBean getAdPosConfig() {
        AdWorker worker = targetWorker;
        return worker != null ? AdConfigCache.getPositionConfig(worker.getPhysicalPosId()) : null;
    }

    /** 加载类型，记在统计信息上 */
    public String getLoadMode() {
        return statisticsInfo.getLoadType();
    }

    public void setLoadMode(String loadMode) {
        statisticsInfo.setLoadType(loadMode);
    }

    /** 所属 AdWorker，同 {@link #getTargetWorker()} */
    public AdWorker getAdWorker() {
        return targetWorker;
    }

    /** 加载本广告的 AdWorker，同 {@link #getLoadWorker()} */
    public AdWorker getLoaderWorker() {
        return loadWorker;
    }

    /** 请求耗时等统计，同 {@link #timing} */
    public CachedValue getTiming() {
        return cachedValue;
    }

    // ---------- 广告替换 ----------

    /** 替换流程的信息（params 请求参数、response 接口返回）是否齐全 */
    public boolean buildExchangeInfo(JSONObject info) {
        return info != null && info.optJSONObject("params") != null && info.optJSONObject("response") != null;
    }

    /** 替换成功：记下替换信息，之后 {@link #isExchanged()} 为 true */
    public void onExchangeSuccess(JSONObject info) {
        exchangeInfo = info;
    }

    public boolean isExchanged() {
        return exchangeInfo != null;
    }
}
