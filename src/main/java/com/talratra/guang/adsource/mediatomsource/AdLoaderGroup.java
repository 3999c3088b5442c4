package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告分层组：同一层的广告源（parallelCount 个并行），组之间按 next 串成瀑布流。
 * 本层取 ecpm 最高的可用广告作为成功结果；本层没有可用广告时交给下一层，
 * 最后一层也没有时回调 "所有广告源加载失败"。
 */
public class AdLoaderGroup {

    protected final GroupParams params;
    protected final List<AdLoader> loaders;
    private AdLoaderGroup next;
    private volatile boolean finished;
    private volatile boolean cancelled;
    private volatile AdLoader succeedLoader;
    private long timeout = AdWorker.LOAD_TIMEOUT;

    public AdLoaderGroup(GroupParams params, List<AdLoader> loaders) {
        this.params = params;
        this.loaders = loaders != null ? new ArrayList<>(loaders) : new ArrayList<>();
    }

    public AdLoaderGroup getNext() {
        return next;
    }

    public void setNext(AdLoaderGroup next) {
        this.next = next;
    }

    public int getParallelCount() {
        return loaders.size();
    }

    public String getSessionId() {
        return params != null ? params.getSessionId() : null;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * 本组或后续组的成功广告。
     */
    public AdLoader getSucceedLoader() {
        AdLoader loader = succeedLoader;
        if (loader != null) {
            return loader;
        }
        return next != null ? next.getSucceedLoader() : null;
    }

    public boolean isReady() {
        AdLoader loader = getSucceedLoader();
        return loader != null && !loader.isShown() && !loader.isExpired();
    }

    public boolean contains(AdLoader loader) {
        if (loaders.contains(loader)) {
            return true;
        }
        return next != null && next.contains(loader);
    }

    public void load() {
        if (cancelled) {
            return;
        }
        finished = false;
        final List<AdLoader> pending = new ArrayList<>();
        for (AdLoader loader : loaders) {
            if (loader != null && !loader.isShown() && !loader.isExpired()) {
                pending.add(loader);
            }
        }
        if (pending.isEmpty()) {
            finishLayer();
            return;
        }
        // 本层并行加载，全部回来后取 ecpm 最高的成功者
        final int[] remaining = {pending.size()};
        AdLoader.LoadListener resultListener = (loader, success, msg) -> {
            synchronized (remaining) {
                remaining[0]--;
                if (remaining[0] > 0) {
                    return;
                }
            }
            finishLayer();
        };
        for (AdLoader loader : pending) {
            loader.setGroup(this);
            loader.load(resultListener);
        }
    }

    private void finishLayer() {
        if (cancelled || finished) {
            return;
        }
        AdLoader best = null;
        for (AdLoader loader : loaders) {
            if (loader == null || !loader.isLoaded() || loader.isShown() || loader.isExpired()) {
                continue;
            }
            if (best == null || loader.getEcpm() > best.getEcpm()) {
                best = loader;
            }
        }
        finished = true;
        if (best != null) {
            succeedLoader = best;
            AdLoader second = null;
            for (AdLoader loader : loaders) {
                if (loader != null && loader != best && loader.isLoaded()) {
                    loader.sendLossNotification(best);
                    if (second == null || loader.getEcpm() > second.getEcpm()) {
                        second = loader;
                    }
                }
            }
            best.notifyWin(second);
            AdCallback listener = params != null ? params.getListener() : null;
            if (listener != null) {
                listener.onAdLoaded();
            }
        } else if (next != null) {
            next.load();
        } else {
            AdCallback listener = params != null ? params.getListener() : null;
            if (listener != null) {
                listener.onAdFailed("所有广告源加载失败");
            }
        }
    }

    /**
     * 取消本组及后续组，之后不再回调。
     */
    public void cancel() {
        cancelled = true;
        if (next != null) {
            next.cancel();
        }
    }

    public void show(Activity activity, int showParam) {
        AdLoader loader = getSucceedLoader();
        if (loader != null && !loader.isShown()) {
            loader.show(activity, showParam, false);
        } else {
            AdCallback listener = params != null ? params.getListener() : null;
            if (listener != null) {
                listener.onAdShowFailed(new AdError(701, "没有广告填充"));
            }
        }
    }
}
