package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 11 号原生样式：即跑马灯边框的 MarqueeNativeAdView（布局 yg_sdk_native_ad_style_11），默认配色（只有 2、3 另设配色）。
 */
public class NativeAdViewType11 extends MarqueeNativeAdView {
    public NativeAdViewType11(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, 1);
    }
}
