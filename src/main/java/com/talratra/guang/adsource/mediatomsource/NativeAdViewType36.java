package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 36 号原生样式：沿用默认原生样式 DefaultNativeAdView。
 */
public class NativeAdViewType36 extends DefaultNativeAdView {
    public NativeAdViewType36(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
