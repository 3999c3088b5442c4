package com.elravo.sdk.service;

import androidx.annotation.Nullable;

import com.elravo.sdk.business.ad.AdData;

import java.util.List;

/**
 * StructCacheManager.SubmitCallback 的空实现，子类只覆写需要的回调。
 */
public class SubmitCallbackAdapter implements StructCacheManager.SubmitCallback {
    @Override
    public void onStaticSubmitted(@Nullable List<AdData> staticStructLoadedAds) {
    }

    @Override
    public void onDynamicSubmitted(List<AdData> dynamicAds) {
    }
}
