package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 23/24 号原生样式：跑马灯边框的 MarqueeNativeAdView，int 为跑马灯配色样式（23 用 2，24 用 3）。
 */
public class NativeAdViewType23 extends MarqueeNativeAdView {
    public NativeAdViewType23(Context context, ViewGroup viewGroup, int marqueeStyle) {
        super(context, viewGroup, marqueeStyle);
    }
}
