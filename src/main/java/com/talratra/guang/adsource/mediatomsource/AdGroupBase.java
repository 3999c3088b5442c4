package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * 聚合广告组（一个广告位下一轮加载的一组代码位）的公共部分。
 */
public abstract class AdGroupBase {

    /** 广告组 id，也作为预加载时的加载中标记 */
    public String groupId;
    /** 日志前缀 */
    public String logPrefix = "";
    protected String positionId;
    protected AdWorker adWorker;
    /** 上一轮加载是否已走完 */
    protected volatile boolean lastRoundFinished = true;

    public String getPositionId() {
        return positionId;
    }

    public AdWorker getAdWorker() {
        return adWorker;
    }

    /** 同 {@link #isLastRoundFinished()} */
    public boolean isFinished() {
        return lastRoundFinished;
    }

    public boolean isLastRoundFinished() {
        return lastRoundFinished;
    }

    // ---------- 分层引擎（瀑布流分层 / 分层竞价组共用） ----------

    /** 应用 Context */
    public Context context;
    /** 本次加载的 sessionId */
    public String sessionId;
    /** 广告组回调 */
    public AdLoadListener adListener;
    /** 同 {@link #adWorker} */
    public AdWorker worker;
    public String logTag = LogConfigE.AD_LOAD.getValue();
    /** 普通日志的级别（见 Logger4 的 level） */
    public int logLevel = 1;
    /** 本组代码位链表（经 {@link AdLoader#getNextLoader()} 串起）的表头 */
    public AdLoader firstLoader;
    /** 超时后才返回的 loader（已放缓存池），最后一层超时时从中兜底 */
    public final List<AdLoader> timeoutLoaders = new ArrayList<>();
    /** 瀑布流中的下一分层 */
    public AdGroupBase nextGroup;
    /** 本组已释放，不再继续加载 */
    protected volatile boolean loadCancelled;

    public AdGroupBase(AdSourceContext context) {
        this.context = context.getContext();
        this.positionId = context.getPositionId();
        this.sessionId = context.getSessionId();
        this.adWorker = context.getWorker();
        this.worker = adWorker;
        this.adListener = context.getAdListener();
    }

    /** 取一个可展示的 loader；本组没有时 drop 为 true 则可从缓存重新获取 */
    public abstract AdLoader pollLoader(boolean drop);

    /** 开始本组的加载 */
    public abstract void startLoading();

    /** 本组某个 loader 加载失败 */
    public abstract void onLoaderFailed(AdLoader loader);

    /** 本组某个 loader 加载成功 */
    public abstract void onLoaderLoaded(AdLoader loader);

    /** 条件满足时上报本次请求（Unit）的统计 */
    public abstract void reportUnit();

    /** 同 {@link #startLoading()} */
    public void startLoad() {
        startLoading();
    }

    /** 同 {@link #pollLoader(boolean)} */
    public AdLoader getLoader(boolean isSwitch) {
        return pollLoader(isSwitch);
    }

    /** 同 {@link #onLoaderFailed(AdLoader)} */
    public void onLoadFailed(AdLoader loader) {
        onLoaderFailed(loader);
    }

    /** 同 {@link #onLoaderLoaded(AdLoader)} */
    public void onLoadSucceeded(AdLoader loader) {
        onLoaderLoaded(loader);
    }

    /** 同 {@link #reportUnit()} */
    public void reportUnitIfNeeded() {
        reportUnit();
    }

    /** 本组结束，交给下一分层加载 */
    public void loadNextLayer() {
        if (nextGroup != null) {
            nextGroup.startLoad();
        }
    }

    /** 停止本组的加载计时；没有计时器的组什么也不做 */
    public void stopTimer() {
    }

    /** 订阅本组的比价事件；不发布事件的组忽略 */
    public void addObserver(Observer observer) {
    }

    /** 瀑布流链上的寻址状态；不是瀑布流链的组为 null */
    public ChainState getChainState() {
        return null;
    }

    public AdGroupBase getNextGroup() {
        return nextGroup;
    }

    /** 本组或后续分层有未展示、未过期的广告 */
    public boolean isReady() {
        AdLoader loader = getLoader(false);
        return loader != null && !loader.isShown() && !loader.isExpired();
    }

    /** 链上的 loader 都已有加载结果 */
    public boolean isAllLoaded() {
        for (AdLoader loader = firstLoader; loader != null; loader = loader.getNextLoader()) {
            if (!loader.responded) {
                return false;
            }
        }
        return true;
    }

    /** 把 loader 加到链尾，它的加载结果回调本组 */
    public void addLoader(AdLoader loader) {
        loader.bindGroup(this);
        loader.setNextLoader(null);
        if (firstLoader == null) {
            firstLoader = loader;
            return;
        }
        AdLoader tail = firstLoader;
        while (tail.getNextLoader() != null) {
            tail = tail.getNextLoader();
        }
        tail.setNextLoader(loader);
    }

    /**
     * 把 loader 从链上摘下。它自己的 next 保持不变，正沿链逐个启动加载的循环（加载可能同步回调并摘下它）还能走到下一个
     *
     * @param destroy 是否同时销毁它（放进缓存或选作展示的传 false）
     */
    public void removeLoader(AdLoader loader, boolean destroy) {
        if (firstLoader == loader) {
            firstLoader = loader.getNextLoader();
        } else {
            for (AdLoader prev = firstLoader; prev != null; prev = prev.getNextLoader()) {
                if (prev.getNextLoader() == loader) {
                    prev.setNextLoader(loader.getNextLoader());
                    break;
                }
            }
        }
        if (destroy) {
            loader.destroy();
        }
    }

    /** 加载成功但不回调的广告先放进本次请求的临时池，之后合并进 key 下的缓存池（AdWorker.reportBidding） */
    public void addToCache(String key, AdLoader loader) {
        adWorker.putTempLoader(sessionId, loader);
    }

    /** 释放本组：标记已取消，清空代码位链表（链上的 loader 不再回调本组）与超时列表；loader 可能已在缓存池，不在这里销毁 */
    public void release() {
        loadCancelled = true;
        AdLoader loader = firstLoader;
        firstLoader = null;
        while (loader != null) {
            AdLoader next = loader.getNextLoader();
            loader.setNextLoader(null);
            loader.bindGroup(null);
            loader = next;
        }
        timeoutLoaders.clear();
    }

    /** 同 {@link #release()} */
    public void destroy() {
        release();
    }

    public boolean isDestroyed() {
        return loadCancelled;
    }
}
