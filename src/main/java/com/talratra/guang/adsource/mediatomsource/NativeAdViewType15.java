package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 15 号原生样式（无图无媒体视图的广告也用它兜底）：即 NativeAdStyle15Render，布局 yg_sdk_native_ad_style_15。
 */
public class NativeAdViewType15 extends NativeAdStyle15Render {
    public NativeAdViewType15(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
