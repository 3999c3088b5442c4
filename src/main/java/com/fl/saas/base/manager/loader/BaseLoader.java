package com.fl.saas.base.manager.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.base.bidding.BiddingRequest;
import com.fl.saas.base.cache.AdCacheManager;
import com.fl.saas.base.cache.PreloadHelper;
import com.fl.saas.base.interfaces.AdMaterialJson;
import com.fl.saas.base.interfaces.PreloadDoneCallback;
import com.fl.saas.base.manager.api.AdapterGenerator;
import com.fl.saas.base.manager.api.LoadAPI;
import com.fl.saas.base.manager.api.ManagerInfoAPI;
import com.fl.saas.base.manager.api.ManagerLoader;
import com.fl.saas.base.rest.ConfigHelper;
import com.fl.saas.base.rest.ReportHelper;
import com.fl.saas.base.type.AdType;
import com.fl.saas.base.widget.AdInfo;
import com.fl.saas.common.listener.ApiSaaSListener;
import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.common.util.feature.Optional;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.config.utils.YdAppBackgroundUtil;

import java.util.List;

/**
 * 不耦合广告类型的广告加载器基类</br>
 * Base advertising loader that does not couple advertising types
 */
public abstract class BaseLoader<T extends AdapterAPI> implements LoadAPI, ManagerInfoAPI, AdapterGenerator {
    @NonNull
    public ManagerLoader<T> mLoader;
    @NonNull
    private final AdViewManager manager;
    private AdPlace mAdPlace;
    private int mAdType;
    private String key;
    private boolean isTrafficTimeReported = false;
    private long trafficStartTime;

    public BaseLoader(@NonNull ManagerLoader<T> loader, int type) {
        this.mLoader = loader;
        this.mAdType = type;
        manager = new AdViewManager(this, type);
    }

    private AdapterAPI fetchValidAdapter(AdViewManager autoGet) {
        try {
            return manager.getValidAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private AdapterAPI bindAdapterContext(AdapterAPI adapter, Context context) {
        try {
            // The raw cast drops the type parameter so any AdapterAPI can be bound, not only T.
            return ((ManagerLoader) mLoader).bindAdapter(adapter).setContext(context).setAdAdapter(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void loadHandledAdapter(AdapterAPI adapter) {
        try {
            final AdapterAPI processedAdapter = handleAdapterConfig(adapter);
            if (processedAdapter != null) {
                processedAdapter.load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Optional<AdSource> getValidAdSource() {
        return getValidAdapter().map(AdapterAPI::getAdSource);
    }

    private AdapterAPI handleAdapterConfig(AdapterAPI adapter) {
        // Without a context nothing is bound, null is returned, and loadHandledAdapter then skips
        // the load.
        return mLoader.getContextOpt().map(context -> bindAdapterContext(adapter, context)).orElse(null);
    }

    private AdapterAPI takeCachedAdapter(AdCacheManager.CacheType cacheType, String place, long expiredTime, Context context) {
        AdapterAPI cacheItem = null;
        switch (cacheType) {
            case PLACE_CACHE:
                cacheItem = AdCacheManager.getInstance().getPlaceCacheAd(mAdType, place, expiredTime);
                break;
            case SHARE_CACHE:
                cacheItem = AdCacheManager.getInstance().getCacheAd(mAdType, expiredTime);
                break;
            default:
        }
        // A null cache entry, or a cache type other than the two handled, returns null without
        // touching the context.
        if (cacheItem != null) {
            // The adapter is rebound to the loader's current context and to this manager before
            // its source is read, since the cached one was bound when it was pushed.
            cacheItem = handleAdapterConfig(cacheItem);
            AdSource source = cacheItem.getAdSource();
            if (source != null) {
                // Marks the source so later handling can tell a cache pop from a fresh load.
                source.isPopCacheAd = true;
                // A cached ad with a positive price uses that price as its floor, so a price of
                // 150 sets bidfloor to 150; a price of 0 or less leaves the existing floor.
                if (source.price > 0) {
                    source.bidfloor = source.price;
                }
            }
            // Runs after the source fields are updated.
            cacheItem.clearCache();
        }
        return cacheItem;
    }

    private void requestSdkBid(AdPlace adPlace, Context context) {
        new BiddingRequest(key, context, new BiddingRequest.BiddingLoadEvent() {
            @Override
            public void onFailed(YdError error) {
                manager.onSDKBidFailed(error);
            }

            @Override
            public void onStart() {
                // Arms message 6 with the placement's api_timeout when bidding starts, so the
                // manager can stop waiting on a bid that never answers.
                manager.sendMessageDelayed(6, adPlace.api_timeout);
            }

            @Override
            public void onSucc(@NonNull AdSource adSource, Object object) {
                handleSDKBidAd(adSource, object);
            }
        }).reqSdkBidAd(AdType.getType(getClass()), adPlace);
    }

    /**
     * 上报竞价结果
     *
     * @param isWin      是否竞胜
     * @param loseEcpm   竞败价格
     * @param winnerEcpm 竞胜价格
     */
    public void biddingResultUpload(boolean isWin, int loseEcpm, int winnerEcpm) {
        manager.biddingResultUpload(isWin, loseEcpm, winnerEcpm);
    }

    @Override
    public void destroy() {
        manager.destroy();
    }

    /**
     * 返回当前加载成功的广告信息</br>
     * Returns information about the currently loaded ad
     *
     * @return 广告信息
     */
    @Override
    public AdInfo getAdInfo() {
        // With no adapter in use an empty AdInfo is returned instead of null.
        return getValidAdSource().map(adSource ->
                AdInfo.create(adSource.mAdv_id, adSource.mTagid)).orElseGet(AdInfo::createEmpty);
    }

    /**
     * 获取广告位配置信息</br>
     * Get ad placement configuration information
     *
     * @return 广告位配置信息
     */
    public AdPlace getAdPlace() {
        return mAdPlace;
    }


    /**
     * 获取当前广告源的ecpm</br>
     * Get the ecpm of the current ad source
     *
     * @return ecpm
     */
    @Override

    public int getEcpm() {
        // Zero when no adapter is loaded.
        return getValidAdSource().map(AdSource::getAdvPrice).orElse(0);
    }

    /**
     * 获取广告物料信息json串</br>
     * Get the ad material information json string
     *
     * @return 物料信息json
     */
    public String getMaterialJson() {
        T adapter = getValidAdapterOrNull();
        if (adapter instanceof AdMaterialJson) {
            return ((AdMaterialJson) adapter).getMaterialJson();
        }
        // Adapters that do not expose material give an empty string.
        return "";
    }

    /**
     * 获取本次请求id</br>
     * Get the ID of this request
     *
     * @return 本次请求id
     */
    public String getReqId() {
        return getValidAdSource().map(source -> source.req_id).orElse("");
    }

    /**
     * 获取当前正在使用的adapter</br>
     * Get the currently in use adapter
     *
     * @return 广告源的 {@link AdapterAPI}
     */
    public Optional<T> getValidAdapter() {
        // Any exception from the manager is printed and becomes an empty Optional.
        return Optional.ofNullable(manager).map(adViewManager -> (T) fetchValidAdapter(adViewManager));
    }

    // 获取当前正在使用的adapter，没有时返回null
    // Get the currently in use adapter, or null if there is none
    @NonNull
    public T getValidAdapterOrNull() {
        // The method returns null when no adapter is in use, despite the NonNull annotation.
        return getValidAdapter().orElse(null);
    }

    /**
     * 处理竞价成功返回的广告源及其对象</br>
     * Handles the ad source and object returned by a successful bid
     */
    public abstract void handleSDKBidAd(@NonNull AdSource source, Object object);

    /**
     * 是否已经回调过加载失败</br>
     * Whether the load failure has already been called back
     *
     * @return 是否已回调
     */
    @Override

    public boolean isFailedCallBack() {
        return mLoader.isFailedCallBack();
    }

    /**
     * 加载已经创建好的adapter</br>
     * Load the created adapter
     *
     * @param adapter 广告源的adapter
     */
    public void loadAdapter(AdapterAPI adapter) {
        // Binding and load always run on the UI thread; failures there are printed and not
        // reported to the listener.
        DeviceUtil.postUI(() -> loadHandledAdapter(adapter));
    }

    /**
     * 请求config，以获得广告位的配置信息</br>
     * Request config to obtain the placement configuration information for ad slots
     *
     * @param key 广告位id
     */
    public void loadConfig(String key) {
        // The start time is taken before the config request and passed along, so the time reported
        // by reportFullAd covers the config round trip as well as the ad load.
        trafficStartTime = System.nanoTime();
        ConfigHelper.getInstance().requestConfig(key, new ApiSaaSListener() {
            @Override
            public void onFailed(String error) {
                // Config failures reach the listener as load failures with code 20400.
                onLoadFailed(new YdError(20400, error));
                LogcatUtil.d("YdSDK", "requestConfig, error: " + error);
            }

            @Override
            public void onSuccess(AdPlace data) {
                mAdPlace = data;
                // For bidding placements the manager is told a bid is pending before the bid and
                // the normal SDK request both start, so it can wait for both results.
                if (data.isBidding()) {
                    manager.hasSdkBid();
                    reqSdkBidAd(data);
                }
                // The normal SDK request runs whether or not the placement bids.
                manager.requestSdkAd(data);
                try {
                    mLoader.getContextOpt().ifPresent(c -> {
                        PreloadHelper.getInstance().setPreLoadContext(c);
                        // The showing Activity's class name is recorded only for places that
                        // YdAppBackgroundUtil tracks, and only when the context is an Activity.
                        if (YdAppBackgroundUtil.getInstance().checkPlaceId(key) && c instanceof Activity) {
                            YdAppBackgroundUtil.getInstance().setShowName(((Activity) c).getComponentName().getClassName());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, trafficStartTime);
    }

    /**
     * 广告播放失败后的回调</br>
     * The callback after the ad playback failure
     */
    @Override

    public void onAdFailed(YdError error) {
        mLoader.onAdFailed(error);
    }

    /**
     * 广告加载失败后的回调</br>
     * The callback after the ad loading fails
     */
    @Override

    public void onLoadFailed(YdError error) {
        mLoader.onLoadFailed(error);
    }

    /**
     * 弹出缓存中的物料</br>
     * Pop up the cached materials
     *
     * @param cacheType   缓存队列的类型
     * @param place       广告位id
     * @param expiredTime 超时时间
     * @return 缓存物料
     */
    @Nullable
    @Override
    public AdapterAPI popCacheAdapter(AdCacheManager.CacheType cacheType, String place, long expiredTime) {
        try {
            return mLoader.getContextOpt().map(context -> takeCachedAdapter(cacheType, place, expiredTime, context)).orElse(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void preload(AdPlace adPlace, PreloadDoneCallback callback) {
        // A null placement or callback makes preload a no-op, so the callback is never called.
        if (adPlace == null || callback == null) {
            return;
        }
        // Same order as in loadConfig: mark the pending bid, start it, then preload the normal
        // sources.
        if (adPlace.isBidding()) {
            manager.hasSdkBid();
            reqSdkBidAd(adPlace);
        }
        manager.preloadSdkAd(adPlace, callback);
    }

    /**
     * 将物料添加到广告缓存中</br>
     * Add materials to the ad cache
     *
     * @param cacheType        缓存队列的类型
     * @param place            广告位id
     * @param expiredTime   超时时间
     * @param adapters 广告源物料对象
     */
    @Override
    public void pushCacheAdapter(AdCacheManager.CacheType cacheType, String place, long expiredTime, List<AdapterAPI> adapters) {
        try {
            // Cache types other than the two handled are ignored, and exceptions from the cache
            // are printed and swallowed.
            switch (cacheType) {
                case PLACE_CACHE:
                    AdCacheManager.getInstance().addPlaceCacheAd(mAdType, place, expiredTime, adapters);
                    break;
                case SHARE_CACHE:
                    AdCacheManager.getInstance().addCacheAd(mAdType, place, expiredTime, adapters);
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportFullAd(AdSource source) {
        // The flag is never reset, so only the first call on this loader reports, even if request
        // is called again later.
        if (!isTrafficTimeReported) {
            long endTime = System.nanoTime();
            // Nanoseconds to milliseconds by integer division; 2,345,678,901 ns reports as 2345
            // ms.
            long totalTimeMs = (endTime - trafficStartTime) / 1_000_000;
            ReportHelper.getInstance().reportFullAd(source, totalTimeMs);
            isTrafficTimeReported = true;
        }
    }

    /**
     * 进行广告源的竞价请求</br>
     * 竞价成功后会回调 {@link #handleSDKBidAd} 方法<br/>
     * Conduct bidding requests for the ad sources<br/>
     * After a successful bid, the {@link #handleSDKBidAd} method will be called
     *
     * @param adPlace 广告位配置
     */
    @Override
    public void reqSdkBidAd(AdPlace adPlace) {
        // With no context the bid is silently skipped, but a pending bid may already have been
        // flagged by the caller.
        mLoader.getContextOpt().ifPresent(context -> requestSdkBid(adPlace, context));
    }

    /**
     * 开始广告请求</br>
     * Start ad request
     *
     * @param key 广告位id
     */
    @Override
    public void request(String key) {
        // The key must be stored here and in the manager before loadConfig, because bid requests
        // and the manager read it.
        this.key = key;
        manager.setKey(key);
        loadConfig(key);
    }

    /**
     * 选取需要直接展示的adapter
     */
    public void selectBottomAd() {
        manager.selectBottomAdapter();
    }
}
