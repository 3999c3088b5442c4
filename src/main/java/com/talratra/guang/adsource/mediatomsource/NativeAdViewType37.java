package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 37 号原生样式：沿用默认原生样式 DefaultNativeAdView。
 */
public class NativeAdViewType37 extends DefaultNativeAdView {
    public NativeAdViewType37(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
