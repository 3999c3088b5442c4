package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 33 号插屏样式：沿用默认插屏样式 DefaultAdView。
 */
public class AdViewType33 extends DefaultAdView {
    public AdViewType33(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
