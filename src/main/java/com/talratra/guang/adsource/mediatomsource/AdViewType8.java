package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 8 号插屏样式：即 InteractionAdView2，布局 yg_sdk_interction_style_8。
 */
public class AdViewType8 extends InteractionAdView2 {
    public AdViewType8(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
