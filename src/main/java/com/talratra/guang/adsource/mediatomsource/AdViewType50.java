package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 50 号插屏样式：沿用默认插屏样式 DefaultAdView。
 */
public class AdViewType50 extends DefaultAdView {
    public AdViewType50(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
