package com.elravo.sdk.business.fetchad;

import androidx.annotation.NonNull;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.cache.AdCacheRules;
import com.elravo.sdk.business.engine.AdRequest;

/**
 * 从缓存取广告时的过滤：不可用的广告、其它广告位的广告都不给本次请求。
 */
public final class AdFilter {

    public static final int FILTER_NONE = 0;
    public static final int FILTER_INVALID = 1;
    public static final int FILTER_OTHER_SLOT = 2;

    private AdFilter() {
    }

    public static int getFilterType(@NonNull AdRequest request, @NonNull AdnAdapter adapter) {
        if (AdCacheRules.isInvalid(adapter)) {
            return FILTER_INVALID;
        }
        String slotKey = adapter.getAdnInfo().getSlotKey();
        if (slotKey != null && !slotKey.equals(request.getSlotKey())) {
            return FILTER_OTHER_SLOT;
        }
        return FILTER_NONE;
    }

    public static boolean isFiltered(@NonNull AdRequest request, @NonNull AdnAdapter adapter) {
        return getFilterType(request, adapter) != FILTER_NONE;
    }
}
