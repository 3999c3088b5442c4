package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.mediatomsource.AdCacheConfig;
import com.talratra.guang.adsource.mediatomsource.AdCachePool;
import com.talratra.guang.adsource.mediatomsource.AdCallback;
import com.talratra.guang.adsource.mediatomsource.AdConfig;
import com.talratra.guang.adsource.mediatomsource.AdError;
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
    protected double ecpm;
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
}
