package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 16 号插屏样式（无图无媒体视图的广告也用它兜底）：沿用默认插屏样式 DefaultAdView。
 */
public class AdViewType16 extends DefaultAdView {
    public AdViewType16(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
