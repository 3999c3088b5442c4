package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 46 号原生样式：沿用默认原生样式 DefaultNativeAdView。
 */
public class NativeAdViewType46 extends DefaultNativeAdView {
    public NativeAdViewType46(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
