package com.fl.saas.base.manager.loader;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.base.adapter.base.BaseAdAdapter;
import com.fl.saas.base.bidding.BiddingResult;
import com.fl.saas.base.cache.AdCacheManager;
import com.fl.saas.base.interfaces.PreloadDoneCallback;
import com.fl.saas.base.widget.ErrorInfo;
import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.LogcatUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一个广告位一次请求的调度：按配置顺序逐个请求广告源，失败就试下一个；第一个加载成功的 adapter
 * 成为当前使用的 adapter 并展示（预加载时改为放进广告位缓存）。竞价请求在旁并行，
 * 消息 6 是竞价等待超时。所有广告源都失败、且没有竞价在等时，回调加载失败。
 */
public class AdViewManager {
    private static final String TAG = "YdSDK-AdViewManager";
    private static final int MSG_BID_TIMEOUT = 6;

    private final BaseLoader<?> loader;
    private final int adType;
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == MSG_BID_TIMEOUT) {
            onBidFinished();
        }
        return true;
    });
    private String key;
    private final List<AdSource> sources = new ArrayList<>();
    private int nextSource;
    private boolean waitingBid;
    private boolean sourceLoading;
    @Nullable
    private AdapterAPI validAdapter;
    @Nullable
    private AdPlace adPlace;
    @Nullable
    private PreloadDoneCallback preloadCallback;
    private boolean destroyed;

    public AdViewManager(BaseLoader<?> loader, int adType) {
        this.loader = loader;
        this.adType = adType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Nullable
    public AdapterAPI getValidAdapter() {
        return validAdapter;
    }

    public void hasSdkBid() {
        waitingBid = true;
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void onSDKBidFailed(YdError error) {
        LogcatUtil.d(TAG, "sdk bid failed: " + (error == null ? "" : error.getMsg()));
        onBidFinished();
    }

    private void onBidFinished() {
        handler.removeMessages(MSG_BID_TIMEOUT);
        waitingBid = false;
        checkAllFailed();
    }

    public void requestSdkAd(AdPlace place) {
        adPlace = place;
        if (key == null) {
            key = place.place_id;
        }
        sources.clear();
        if (place.adSources != null) {
            sources.addAll(place.adSources);
        }
        nextSource = 0;
        requestNext();
    }

    public void preloadSdkAd(AdPlace place, PreloadDoneCallback callback) {
        preloadCallback = callback;
        requestSdkAd(place);
    }

    private void requestNext() {
        if (destroyed || validAdapter != null) {
            return;
        }
        if (nextSource < sources.size()) {
            sourceLoading = true;
            loader.requestAd(sources.get(nextSource++));
        } else {
            checkAllFailed();
        }
    }

    private void checkAllFailed() {
        if (destroyed || validAdapter != null || waitingBid || sourceLoading || nextSource < sources.size()) {
            return;
        }
        if (preloadCallback != null) {
            PreloadDoneCallback callback = preloadCallback;
            preloadCallback = null;
            callback.onPreloadDone(false);
        } else if (!loader.isFailedCallBack()) {
            loader.onLoadFailed(YdError.create(20402, "no ad fill, place: " + key));
        }
    }

    /** 一个 adapter 加载成功：第一个成为当前 adapter 并展示；预加载时放进广告位缓存。 */
    public void onAdapterLoaded(AdapterAPI adapter) {
        if (destroyed || validAdapter != null) {
            return;
        }
        sourceLoading = false;
        loader.reportFullAd(adapter.getAdSource());
        if (preloadCallback != null) {
            if (adapter instanceof BaseAdAdapter) {
                ((BaseAdAdapter) adapter).markCache();
            }
            loader.pushCacheAdapter(AdCacheManager.CacheType.PLACE_CACHE, key,
                    adPlace == null ? 0 : adPlace.cache_expired_time, Collections.singletonList(adapter));
            PreloadDoneCallback callback = preloadCallback;
            preloadCallback = null;
            callback.onPreloadDone(true);
            return;
        }
        validAdapter = adapter;
        handler.removeMessages(MSG_BID_TIMEOUT);
        if (adapter instanceof BaseAdAdapter) {
            ((BaseAdAdapter) adapter).showAd();
        }
    }

    public void onAdapterFailed(AdapterAPI adapter, ErrorInfo info) {
        LogcatUtil.d(TAG, "adapter failed: " + info.adv_id + " " + info.code + " " + info.msg);
        sourceLoading = false;
        requestNext();
    }

    public void onAdFailed(YdError error) {
        loader.onAdFailed(error);
    }

    /** 不再请求，直接用缓存中的广告（先广告位缓存，再共享缓存）。 */
    public void selectBottomAdapter() {
        long expiredTime = adPlace == null ? Long.MAX_VALUE : adPlace.cache_expired_time;
        AdapterAPI cached = loader.popCacheAdapter(AdCacheManager.CacheType.PLACE_CACHE, key, expiredTime);
        if (cached == null) {
            cached = loader.popCacheAdapter(AdCacheManager.CacheType.SHARE_CACHE, key, expiredTime);
        }
        if (cached != null) {
            onAdapterLoaded(cached);
        }
    }

    public void biddingResultUpload(boolean isWin, int loseEcpm, int winnerEcpm) {
        if (validAdapter instanceof BiddingResult) {
            ((BiddingResult) validAdapter).biddingResult(isWin, winnerEcpm, loseEcpm, 0);
        }
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        validAdapter = null;
        preloadCallback = null;
    }
}
