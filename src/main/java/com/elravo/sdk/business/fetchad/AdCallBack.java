package com.elravo.sdk.business.fetchad;

import androidx.annotation.Nullable;

import com.elravo.api.AdError;
import com.elravo.sdk.business.adn.BaseAdn;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.engine.AdRequest;

import java.util.List;

/**
 * adn 加载结果的回调。
 */
public interface AdCallBack {
    void onLoadSuccess(AdRequest request, List<AdnAdapter> adapters);

    void onLoadFailed(AdRequest request, BaseAdn adn, @Nullable AdError error);
}
