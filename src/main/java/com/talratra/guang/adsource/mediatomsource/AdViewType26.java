package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 26 号插屏样式：沿用默认插屏样式 DefaultAdView。
 */
public class AdViewType26 extends DefaultAdView {
    public AdViewType26(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
