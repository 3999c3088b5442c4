package com.fl.saas.base.manager.api;

import androidx.annotation.Nullable;

import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.base.cache.AdCacheManager;
import com.fl.saas.base.interfaces.PreloadDoneCallback;
import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.config.exception.YdError;

import java.util.List;

/**
 * 加载器交给 AdViewManager 用的操作：失败回调、缓存存取、预加载、竞价与上报。
 */
public interface ManagerInfoAPI {
    boolean isFailedCallBack();

    void onAdFailed(YdError error);

    void onLoadFailed(YdError error);

    @Nullable
    AdapterAPI popCacheAdapter(AdCacheManager.CacheType cacheType, String place, long expiredTime);

    void pushCacheAdapter(AdCacheManager.CacheType cacheType, String place, long expiredTime, List<AdapterAPI> adapters);

    void preload(AdPlace adPlace, PreloadDoneCallback callback);

    void reportFullAd(AdSource source);

    void reqSdkBidAd(AdPlace adPlace);
}
