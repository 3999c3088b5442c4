package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 14 号原生样式：即 NewsNativeAdView2，布局 yg_sdk_native_ad_style_14。
 */
public class NativeAdViewType14 extends NewsNativeAdView2 {
    public NativeAdViewType14(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
