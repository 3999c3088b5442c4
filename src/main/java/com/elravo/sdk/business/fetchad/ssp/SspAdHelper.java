package com.elravo.sdk.business.fetchad.ssp;

import androidx.annotation.NonNull;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 缓存广告排序：出价高的在前，出价相同时优先级小的在前。
 */
public final class SspAdHelper {

    private SspAdHelper() {
    }

    public static void updateAds(@NonNull List<AdnAdapter> ads) {
        Collections.sort(ads, new Comparator<AdnAdapter>() {
            @Override
            public int compare(AdnAdapter a, AdnAdapter b) {
                int byPrice = Double.compare(b.getPrice(), a.getPrice());
                if (byPrice != 0) {
                    return byPrice;
                }
                return Integer.compare(new SspAdWrapper(a).getPriority(), new SspAdWrapper(b).getPriority());
            }
        });
    }
}
