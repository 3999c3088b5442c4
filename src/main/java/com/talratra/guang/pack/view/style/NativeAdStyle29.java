package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adsource.mediatomsource.DefaultNativeAdView;

/**
 * 57 号原生样式（NativeAdStyle29）：沿用默认原生样式 DefaultNativeAdView。
 */
public class NativeAdStyle29 extends DefaultNativeAdView {
    public NativeAdStyle29(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
