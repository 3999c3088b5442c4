package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按算法策略加载的分层广告组（如实时 Bid 组 {@link RealtimeBidSource}）的基类：
 * 在分层链 {@link AbstractAdLayerChain} 之上加上算法名、加载记录、配置请求耗时，
 * 以及按下发配置创建本组代码位的 {@link AdLoadManager}。
 */
public abstract class BaseAdSource extends AbstractAdLayerChain {

    /** 实时 Bid 算法的标识（算法日志 tag 的后缀） */
    public static final String AD_LOADER_RTB_BID = "RTB_BID";

    /** 算法名，用在日志里 */
    public String LOG_AD;
    /** 本组的加载记录 */
    public final LoadRecorder loadRecorder = new LoadRecorder();
    /** 算法配置请求的耗时 */
    public final ExpireTracker expireTracker = new ExpireTracker();
    /** 按下发的配置创建本组代码位 */
    public AdLoadManager adLoadManager;
    /** 同 {@link #groupId}（构造时的值） */
    public String adGroupId = groupId;
    /** 同 {@link #getLayerIndex()}（构造时的值） */
    public int layer = getLayerIndex();
    /** 同 {@link #logLevel} */
    public int logFlag = logLevel;
    /** 同 {@link #loadLog} */
    public final StringBuffer traceBuilder = loadLog;

    public BaseAdSource(AdSourceContext context, PositionConfigBean positionConfig) {
        super(context);
    }

    /** 本组日志用的 tag */
    public abstract String getTag();

    /** 还没有可加载的配置 */
    public abstract boolean isConfigEmpty();

    /** 展示本组（或后续分层）待展示的广告 */
    public abstract void showWithActivity(Activity activity, int showParam);

    /** 本组是否自动发起加载 */
    public abstract boolean isAutoLoad();

    /**
     * 本分层链上第一个已加载的广告（已展示、已过期的也返回，由调用方决定是否替换）
     *
     * @param loadedOnly 为 false 时直接取链表头
     */
    public AdLoader getFirstAdLoader(boolean loadedOnly) {
        AdLoader loader = firstLoader;
        while (loadedOnly && loader != null && !loader.isLoaded()) {
            loader = loader.getNextLoader();
        }
        return loader;
    }

    /**
     * 从缓存池重新取一个广告：原广告来自共享池时从共享池取，否则取各缓存池中 ecpm 最高的
     *
     * @param fromSharedPool 原广告是否来自共享池
     */
    public AdLoader getAdLoaderFromCache(boolean fromSharedPool) {
        if (fromSharedPool) {
            return AdCachePool.getSharedPool().getSharedCacheAd(adWorker.getSharedPoolKey(),
                    adWorker.getPhysicalPosId(), adWorker.getVAdPosId(), null, false, false);
        }
        return getFromCache(false);
    }

    /** 建本组代码位用的参数：本组的 Context、AdWorker、广告位与 sessionId */
    public GroupLoadHelper.Request createContext() {
        GroupLoadHelper.Request request = new GroupLoadHelper.Request();
        request.context = context;
        request.worker = adWorker;
        request.productId = positionId;
        request.logId = sessionId;
        return request;
    }

    /** 加载记录：本组使用的算法 */
    public static class LoadRecorder {
        private String algorithmName;

        public String getAlgorithmName() {
            return algorithmName;
        }

        public void setAlgorithmName(String algorithmName) {
            this.algorithmName = algorithmName;
        }
    }

    /** 算法配置请求从发出到返回的耗时（毫秒） */
    public static class ExpireTracker {
        private long expireTime;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }
}
