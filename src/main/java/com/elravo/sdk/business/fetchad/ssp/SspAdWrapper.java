package com.elravo.sdk.business.fetchad.ssp;

import androidx.annotation.NonNull;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;

/**
 * 缓存中的广告在 ssp 排序时的视图：优先级取广告数据的优先级。
 */
public class SspAdWrapper {
    @NonNull
    private final AdnAdapter adapter;

    public SspAdWrapper(@NonNull AdnAdapter adapter) {
        this.adapter = adapter;
    }

    public int getPriority() {
        return adapter.getAdData().getPriority();
    }
}
