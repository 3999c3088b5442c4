package com.talratra.guang.adsource.mediatomsource;

/**
 * 把原生广告的图片素材绑定到样式视图上（BaseNativeAdRender.setNativeDate 时调用）。
 */
public abstract class BaseNativeAdViewBinder {
    public abstract void bindNativeData(BaseNativeAd<?> data);
}
