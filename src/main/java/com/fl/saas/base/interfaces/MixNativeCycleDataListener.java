package com.fl.saas.base.interfaces;

import com.fl.saas.api.mixNative.NativeAd;

import java.util.List;

/**
 * 接收轮播广告数据：用于轮播的广告和轮播间隔（秒）。
 */
public interface MixNativeCycleDataListener {
    void setCycleNativeAd(List<NativeAd> cycleNativeAds, int cycleTime);
}
