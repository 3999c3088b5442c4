package com.fl.saas.base.innterNative;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeAdView;
import com.fl.saas.api.mixNative.NativeMaterial;
import com.fl.saas.api.mixNative.NativePrepareInfo;
import com.fl.saas.common.util.ViewHelper;

/**
 * 轮播广告的视图：把轮播广告的素材视图放进一个新的 NativeAdView；没有素材视图时为 null。
 */
public final class CycleNativeAdUtil {

    private CycleNativeAdUtil() {
    }

    @Nullable
    public static NativeAdView getCycleView(Activity activity, NativeAd nativeAd, AdParams params, NativePrepareInfo prepareInfo) {
        NativeMaterial material = nativeAd.getAdMaterial();
        View mediaView = material == null ? null : material.getAdMediaView();
        if (mediaView == null) {
            return null;
        }
        NativeAdView container = new NativeAdView(activity);
        ViewHelper.removeParent(mediaView);
        container.addView(mediaView, ViewHelper.getMatchParent());
        nativeAd.renderAdContainer(container, mediaView);
        return container;
    }
}
