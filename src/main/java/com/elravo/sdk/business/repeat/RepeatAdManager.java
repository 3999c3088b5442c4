package com.elravo.sdk.business.repeat;

import androidx.annotation.Nullable;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录已展示广告的次数（按广告 id），用于识别重复展示。
 */
public class RepeatAdManager {
    private static final RepeatAdManager INSTANCE = new RepeatAdManager();

    private final Map<String, Integer> showCounts = new HashMap<>();

    public static RepeatAdManager getInstance() {
        return INSTANCE;
    }

    public synchronized void record(@Nullable AdnAdapter adnAdapter) {
        if (adnAdapter == null || adnAdapter.getAdData().getAdId() == null) {
            return;
        }
        String adId = adnAdapter.getAdData().getAdId();
        Integer count = showCounts.get(adId);
        showCounts.put(adId, count == null ? 1 : count + 1);
    }

}
