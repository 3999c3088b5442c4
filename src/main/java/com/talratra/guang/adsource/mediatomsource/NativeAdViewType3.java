package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 3 号原生样式（4 号图不足两张时也用它）：即 NewsNativeAdView，布局 yg_sdk_native_ad_style_3。
 */
public class NativeAdViewType3 extends NewsNativeAdView {
    public NativeAdViewType3(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
