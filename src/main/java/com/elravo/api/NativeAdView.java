package com.elravo.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 原生广告的根容器：媒体方自渲染的布局放在它里面，setCustomView 指明哪一块是自渲染内容。
 */
public class NativeAdView extends FrameLayout {
    private View customView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    /** 绑定本容器展示的原生广告 */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
