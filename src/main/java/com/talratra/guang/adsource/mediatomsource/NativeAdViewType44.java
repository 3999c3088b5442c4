package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 44 号原生样式：沿用默认原生样式 DefaultNativeAdView。
 */
public class NativeAdViewType44 extends DefaultNativeAdView {
    public NativeAdViewType44(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
