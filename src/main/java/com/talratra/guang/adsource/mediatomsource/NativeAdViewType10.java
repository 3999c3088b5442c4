package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 10 号原生样式：沿用默认原生样式 DefaultNativeAdView。
 */
public class NativeAdViewType10 extends DefaultNativeAdView {
    public NativeAdViewType10(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
