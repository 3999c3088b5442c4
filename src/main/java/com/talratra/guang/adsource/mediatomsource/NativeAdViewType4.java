package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 4 号原生样式（多图）：即 BaseNativeAdViewStyle4，布局 yg_sdk_native_ad_style_4。
 */
public class NativeAdViewType4 extends BaseNativeAdViewStyle4 {
    public NativeAdViewType4(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
