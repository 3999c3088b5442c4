package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 7 号插屏样式：即 InteractionAdView，布局 yg_sdk_interction_style_7。
 */
public class AdViewType7 extends InteractionAdView {
    public AdViewType7(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
