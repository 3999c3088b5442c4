package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 21/22 号原生样式：跑马灯边框的 MarqueeNativeAdView，int 为跑马灯配色样式（21 用 3，22 用 2）。
 */
public class NativeAdViewType21 extends MarqueeNativeAdView {
    public NativeAdViewType21(Context context, ViewGroup viewGroup, int marqueeStyle) {
        super(context, viewGroup, marqueeStyle);
    }
}
